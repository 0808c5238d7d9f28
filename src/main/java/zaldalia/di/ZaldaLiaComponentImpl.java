/*
 * A component implementation whose getViewModelFactory returns whatever suggestionsProvider
 * yields. The nested providers fetch BillingSettings and Analytics from an AppComponent2 and pass
 * each through Preconditions2.checkNotNull before returning it.
 */
package zaldalia.di;

import analytics.Analytics;

import billing.BillingSettings;

import checks.Preconditions2;

import com.quavenor.domain_suggestions.data.ZaldaLiaAnalytics;
import com.quavenor.domain_suggestions.di.ZaldaLiaComponent;

import inject.Provider;

public final class ZaldaLiaComponentImpl extends ZaldaLiaComponent {

    /**
     * Public and not assigned in this class, so it must be set before getViewModelFactory is
     * called, or that call throws NullPointerException.
     */
    public Provider<ZaldaLiaViewModelFactory> suggestionsProvider;
    public Provider<ZaldaLiaAnalytics> analyticsProvider;
    public SessionProvider componentOwner;

    @Override
    public final ZaldaLiaViewModelFactory getViewModelFactory() {
        ZaldaLiaViewModelFactory instance = suggestionsProvider.get();
        return instance;
    }

    /**
     * Each get asks the app component again. The provider holds no cached value.
     */
    public static final class SessionProvider implements Provider {

        public final components.AppComponent2 appComponent;

        public SessionProvider(components.AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            BillingSettings instance = appComponent.getBillingSettings();
            Preconditions2.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Follows the same pattern as SessionProvider, but supplies Analytics instead of
     * BillingSettings.
     */
    public static final class JobProvider implements Provider {

        public final components.AppComponent2 appComponent;

        public JobProvider(components.AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            Analytics instance = appComponent.getAnalytics();
            Preconditions2.checkNotNull(instance);
            return instance;
        }
    }
}
