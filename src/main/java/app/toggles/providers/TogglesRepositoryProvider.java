/*
 * Dagger-style provider that builds a TogglesRepository from seven injected dependencies. Six
 * providers are called eagerly on every get, in argument order. The SingletonProvider is wrapped
 * in DoubleCheck.lazy, so it is not asked for a value until the repository first uses it. Each get
 * returns a new repository.
 */
package app.toggles.providers;

import app.di.AppComponent2;
import app.di.SingletonProvider;
import app.settings.SettingsRepository;
import app.singleton.FeatureClient;

import auth.AuthSession;

import com.quavenor.config.Config;
import com.quavenor.core.data.prefs.CorePrefs;
import com.quavenor.core.features.toggles.TogglesAnalytics;
import com.quavenor.core.features.toggles.TogglesRepository;

/** TogglesRepositoryProvider — provides a TogglesRepository built from its dependencies. */
public final class TogglesRepositoryProvider implements dagger.internal.Provider {
    public final javax.inject.Provider<TogglesAnalytics> analyticsProvider;
    public final AppComponent2.TradingProvider settingsProvider;
    public final javax.inject.Provider<FeatureClient> featureProvider;
    /**
     * It is passed to the repository only as a Lazy and is never called directly here.
     */
    public final SingletonProvider contextHolder;
    /**
     * Despite its name, it supplies the AuthSession.
     */
    public final javax.inject.Provider<AuthSession> repositoryProvider;
    public final dagger.internal.Provider prefsProvider;
    public final AppComponent2.ConfigProvider configProvider;

    public TogglesRepositoryProvider(javax.inject.Provider analyticsProvider,
                                      AppComponent2.TradingProvider settingsProvider,
                                      javax.inject.Provider featureProvider,
                                      SingletonProvider contextHolder,
                                      javax.inject.Provider repositoryProvider,
                                      dagger.internal.Provider prefsProvider,
                                      AppComponent2.ConfigProvider configProvider) {
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.featureProvider = featureProvider;
        this.contextHolder = contextHolder;
        this.repositoryProvider = repositoryProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // DoubleCheck.lazy returns a Lazy that calls contextHolder once and caches the result.
        // Each get creates its own Lazy, so separate repositories do not share that cache. Values
        // from settingsProvider, prefsProvider and configProvider are cast to SettingsRepository,
        // CorePrefs and Config, and a wrong binding fails here.
        return new TogglesRepository(
                analyticsProvider.get(),
                (SettingsRepository) settingsProvider.get(),
                featureProvider.get(),
                dagger.internal.DoubleCheck.lazy(contextHolder),
                repositoryProvider.get(),
                (CorePrefs) prefsProvider.get(),
                (Config) configProvider.get()
        );
    }
}
