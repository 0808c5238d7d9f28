/*
 * Builds a PoweredByBadgeUseCaseImpl each time get is called. It reads a FeaturesProvider, a
 * Config and CorePrefs from the three injected providers at that moment. Nothing is cached here,
 * so every get returns a new instance assembled from whatever those providers supply at the time.
 */
package app.badge;

import app.di.AppComponent2;
import app.features.FeaturesProvider;

import com.quavenor.config.Config;
import com.quavenor.core.data.prefs.CorePrefs;
import com.quavenor.core.powered_by_badge.PoweredByBadgeUseCaseImpl;

import dagger.internal.Provider;

public final class PoweredByBadgeUseCaseProvider implements Provider {

    public final javax.inject.Provider<FeaturesProvider> sessionProvider;
    public final AppComponent2.ConfigProvider configProvider;
    public final javax.inject.Provider<CorePrefs> prefsProvider;

    public PoweredByBadgeUseCaseProvider(javax.inject.Provider sessionProvider, AppComponent2.ConfigProvider configProvider, javax.inject.Provider prefsProvider) {

        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {

        final FeaturesProvider features = this.sessionProvider.get();
        // The config provider's result is cast to Config, so a value of any other type throws
        // ClassCastException here.
        final Config config = (Config) this.configProvider.get();
        final CorePrefs prefs = this.prefsProvider.get();
        return new PoweredByBadgeUseCaseImpl(features, config, prefs);
    }
}
