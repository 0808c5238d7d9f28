/*
 * A dependency provider that builds a new TrailingOptionsRepository on each get call. It takes the
 * cross-logout user prefs from the first provider's component and the analytics from the third
 * provider's component. It gets the FeaturesProvider by calling get on the second provider. It
 * then passes prefs, features and analytics to the repository constructor in that order.
 */
package app.trailing;

import phoneconfirmation.TrailingOptionsComponent;

import features.FeaturesProvider;

import com.quavenor.core.data.prefs.CrossLogoutUserPrefs;
import com.quavenor.trailing_options.data.TrailingOptionsAnalyticsImpl;

import inject.Provider;

public final class TrailingOptionsProvider implements Provider {
    public final TrailingOptionsComponent.CrossLogoutUserPrefsProvider componentProvider;
    public final TrailingOptionsComponent.FeaturesProviderProvider gatewayProvider;
    public final TrailingOptionsComponent.TrailingOptionsAnalyticsProvider analyticsProvider;

    public TrailingOptionsProvider(TrailingOptionsComponent.CrossLogoutUserPrefsProvider componentProvider,
                                   TrailingOptionsComponent.FeaturesProviderProvider gatewayProvider,
                                   TrailingOptionsComponent.TrailingOptionsAnalyticsProvider analyticsProvider) {
        this.componentProvider = componentProvider;
        this.gatewayProvider = gatewayProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        CrossLogoutUserPrefs prefs = componentProvider.component.crossLogoutUserPrefs();
        FeaturesProvider features = (FeaturesProvider) gatewayProvider.get();
        TrailingOptionsAnalyticsImpl analytics = analyticsProvider.component.trailingOptionsAnalytics();
        // Nothing is cached, so each get call returns a separate repository object.
        return new TrailingOptionsRepository(prefs, features, analytics);
    }
}
