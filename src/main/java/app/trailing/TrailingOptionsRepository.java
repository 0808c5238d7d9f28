package app.trailing;

import com.quavenor.core.data.prefs.CrossLogoutUserPrefs;
import com.quavenor.trailing_options.data.TrailingOptionsAnalyticsImpl;

import features.FeaturesProvider;

/**
 * What trailing options work with: the user's prefs that outlive a logout, the app's features and
 * the trailing options analytics.
 */
public final class TrailingOptionsRepository {
    public final CrossLogoutUserPrefs prefs;
    public final FeaturesProvider features;
    public final TrailingOptionsAnalyticsImpl analytics;

    public TrailingOptionsRepository(CrossLogoutUserPrefs prefs, FeaturesProvider features, TrailingOptionsAnalyticsImpl analytics) {
        this.prefs = prefs;
        this.features = features;
        this.analytics = analytics;
    }
}
