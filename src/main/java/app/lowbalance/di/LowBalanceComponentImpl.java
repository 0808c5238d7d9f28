/*
 * Groups four Provider classes, each reading one dependency from an AppComponent whenever get() is
 * called. They supply the BalanceMediator from getHttpClient, the BalanceLimiter, Analytics, and
 * the account. Every provider except AccountProvider2 passes its value through
 * Preconditions.checkNotNull before returning it. Nothing is cached, so every get() asks the
 * component again.
 */
package app.lowbalance.di;

import app.analytics.Analytics;
import app.balance.BalanceMediator;
import app.component.AppComponent;
import app.inject.Provider;
import app.internal.Preconditions;
import app.lowbalance.viewmodel.BalanceViewModelFactory;

import com.quavenor.core.data.mediators.BalanceLimiter;
import com.quavenor.low_balance.di.LowBalanceComponent;

public final class LowBalanceComponentImpl implements LowBalanceComponent {

    public BalanceViewModelFactory viewModelFactory;

    /**
     * The getter it calls is getHttpClient, yet its result is typed and returned as a
     * BalanceMediator.
     */
    public static final class BalanceProvider implements Provider {
        public final AppComponent component;

        public BalanceProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            BalanceMediator b = component.getHttpClient();
            Preconditions.checkNotNull(b);
            return b;
        }
    }

    /**
     * Supplies the BalanceLimiter from getBalanceLimiter, checked non-null on each get().
     */
    public static final class BalanceLimiterProvider implements Provider {
        public final AppComponent component;

        public BalanceLimiterProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            BalanceLimiter b = component.getBalanceLimiter();
            Preconditions.checkNotNull(b);
            return b;
        }
    }

    public static final class AnalyticsProvider implements Provider {
        public final AppComponent component;

        public AnalyticsProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            Analytics a = component.getAnalytics();
            Preconditions.checkNotNull(a);
            return a;
        }
    }

    /**
     * Returns getAccount() as is, with no null check, unlike the other three providers here.
     */
    public static final class AccountProvider2 implements Provider {
        public final AppComponent component;

        public AccountProvider2(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            return component.getAccount();
        }
    }
}
