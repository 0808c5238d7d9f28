/*
 * Dagger-style provider that builds a TogglesAnalyticsImpl from six injected providers. Each get
 * call asks every provider for a value, in constructor-argument order, and constructs a new
 * instance, so this class caches nothing itself.
 */
package app.toggles.providers;

import app.analytics.Analytics;
import app.di.AppComponent2;
import app.settings.SettingsRepository;

import com.google.gson.Gson;
import com.quavenor.core.data.prefs.CorePrefs;
import com.quavenor.core.data.prefs.TradingPrefs;
import com.quavenor.core.features.toggles.TogglesRepository;

/** TogglesAnalyticsProvider — provides a TogglesAnalyticsImpl built from its dependencies. */
public final class TogglesAnalyticsProvider implements dagger.internal.Provider {
    public final javax.inject.Provider<TogglesRepository> repositoryProvider;
    /**
     * Despite its name, get casts this provider's value to Analytics.
     */
    public final AppComponent2.SessionProvider jsonProvider;
    public final javax.inject.Provider<CorePrefs> prefsProvider;
    public final dagger.internal.Provider settingsPrefsProvider;
    /**
     * Its value is cast to SettingsRepository, while settingsPrefsProvider's value is cast to
     * TradingPrefs.
     */
    public final AppComponent2.TradingProvider settingsProvider;
    public final AppComponent2.GsonProvider gsonProvider;

    public TogglesAnalyticsProvider(javax.inject.Provider repositoryProvider,
                                     AppComponent2.SessionProvider jsonProvider,
                                     javax.inject.Provider prefsProvider,
                                     dagger.internal.Provider settingsPrefsProvider,
                                     AppComponent2.TradingProvider settingsProvider,
                                     AppComponent2.GsonProvider gsonProvider) {
        this.repositoryProvider = repositoryProvider;
        this.jsonProvider = jsonProvider;
        this.prefsProvider = prefsProvider;
        this.settingsPrefsProvider = settingsPrefsProvider;
        this.settingsProvider = settingsProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        // The casts are checked only here, so a provider bound to the wrong type fails with
        // ClassCastException when get runs, not when this provider is constructed.
        return new app.toggles.providers.TogglesAnalyticsImpl(
                repositoryProvider.get(),
                (Analytics) jsonProvider.get(),
                prefsProvider.get(),
                (TradingPrefs) settingsPrefsProvider.get(),
                (SettingsRepository) settingsProvider.get(),
                (Gson) gsonProvider.get()
        );
    }
}
