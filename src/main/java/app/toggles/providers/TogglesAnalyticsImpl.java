package app.toggles.providers;

import app.analytics.Analytics;
import app.settings.SettingsRepository;

import com.google.gson.Gson;
import com.quavenor.core.data.prefs.CorePrefs;
import com.quavenor.core.data.prefs.TradingPrefs;
import com.quavenor.core.features.toggles.TogglesAnalytics;
import com.quavenor.core.features.toggles.TogglesRepository;

/**
 * The toggles' analytics with the sources {@link TogglesAnalyticsProvider} hands it: besides the
 * log line, each toggles error goes to {@code analytics} as an event named after its source.
 */
public final class TogglesAnalyticsImpl extends TogglesAnalytics {
    public final TogglesRepository repository;
    public final Analytics analytics;
    public final CorePrefs corePrefs;
    public final TradingPrefs tradingPrefs;
    public final SettingsRepository settings;
    public final Gson gson;

    public TogglesAnalyticsImpl(TogglesRepository repository, Analytics analytics, CorePrefs corePrefs,
                                TradingPrefs tradingPrefs, SettingsRepository settings, Gson gson) {
        this.repository = repository;
        this.analytics = analytics;
        this.corePrefs = corePrefs;
        this.tradingPrefs = tradingPrefs;
        this.settings = settings;
        this.gson = gson;
    }

    @Override
    public void trackError(TogglesAnalytics.Type type, Throwable throwable) {
        super.trackError(type, throwable);
        analytics.trackEvent("feature-toggles_error-" + type.name().toLowerCase(java.util.Locale.ROOT));
    }
}
