/*
 * Email confirmation component whose nested providers each fetch one dependency from AppComponent2
 * on every get and reject null. ChatRepositoryProvider yields ChartData, ConfigProvider yields
 * AuthSession, ConfirmRepositoryProvider yields AuthTermsMapper and UserProvider yields Analytics.
 * EmailConfirmViewModelFactory and other providers cast these untyped values back to those types.
 */
package app.emailconfirm.di;

import com.quavenor.emailconfirmation.confirm.EmailConfirmComponent;

import analytics.Analytics;

import components.AppComponent2;

import auth.AuthSession;
import auth.ChartData;

import authterms.AuthTermsMapper;

public final class EmailConfirmComponentImpl implements EmailConfirmComponent {

    public dagger.internal.Factory confirmViewModelProvider;
    public dagger.internal.Factory selectionViewModelProvider;

    public static final class ChatRepositoryProvider implements dagger.internal.Provider {

        /**
         * Queried on each get; nothing is cached in this provider.
         */
        public final AppComponent2 dependencies;

        public ChatRepositoryProvider(AppComponent2 appComponent2) {
            this.dependencies = appComponent2;
        }

        @Override
        public final Object get() {
            ChartData chartData = dependencies.getChartData();
            // checkNotNullFromComponent throws NullPointerException when the app component returns
            // null, so get never returns null.
            dagger.internal.Preconditions.checkNotNullFromComponent(chartData);
            return chartData;
        }
    }

    public static final class ConfigProvider implements dagger.internal.Provider {

        public final AppComponent2 dependencies;

        public ConfigProvider(AppComponent2 appComponent2) {
            this.dependencies = appComponent2;
        }

        @Override
        public final Object get() {
            // Returns the AuthSession, so callers must cast to AuthSession and not to a config
            // type.
            AuthSession authSession = dependencies.getAuthSession();
            dagger.internal.Preconditions.checkNotNullFromComponent(authSession);
            return authSession;
        }
    }

    public static final class ConfirmRepositoryProvider implements dagger.internal.Provider {

        public final AppComponent2 dependencies;

        public ConfirmRepositoryProvider(AppComponent2 appComponent2) {
            this.dependencies = appComponent2;
        }

        @Override
        public final Object get() {
            // Returns an AuthTermsMapper, under the same null rule as the other providers.
            AuthTermsMapper authTermsMapper = dependencies.getAuthTermsMapper();
            dagger.internal.Preconditions.checkNotNullFromComponent(authTermsMapper);
            return authTermsMapper;
        }
    }

    /**
     * Yields Analytics. EmailConfirmFactoryProvider and AldaFenProvider both cast this value
     * to Analytics.
     */
    public static final class UserProvider implements dagger.internal.Provider {

        public final AppComponent2 dependencies;

        public UserProvider(AppComponent2 appComponent2) {
            this.dependencies = appComponent2;
        }

        @Override
        public final Object get() {
            // A null Analytics fails here, before it can reach EmailConfirmAnalyticsKyc,
            // ProfileEmailAnalytics or DeleteAccountAnalytics.
            Analytics analytics = dependencies.getAnalytics();
            dagger.internal.Preconditions.checkNotNullFromComponent(analytics);
            return analytics;
        }
    }
}
