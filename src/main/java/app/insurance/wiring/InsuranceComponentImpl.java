/*
 * Groups Dagger providers that each pull one dependency for the insurance feature from another
 * component. The tabs repository, balance mediator and analytics come from the core app component,
 * the insurance result source from the insurance app API, and the cashbox from the cashbox
 * dependency. Every get except the cashbox one checks its result with checkNotNullFromComponent.
 */
package app.insurance.wiring;

import analytics.Analytics;

import com.quavenor.insurance.di.InsuranceComponent;
import app.insurance.di.InsuranceViewModelProvider;
import app.insurance.callput.InsuranceCallPutViewModel2;
import app.insurance.InsuranceResultSource;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import components.AppComponent2;
import balance.BalanceMediator;
import tabs.TabsRepository;
import cashbox.CashboxDependency;

public final class InsuranceComponentImpl extends InsuranceComponent {
    public InsuranceViewModelProvider provider;
    public InsuranceCallPutViewModel2 moduleFactory;

    public static final class TabsRepositoryProvider implements Provider {
        public final AppComponent2 component;

        public TabsRepositoryProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // Each get calls through to the component, so nothing is cached in this provider
            // itself.
            TabsRepository repository = component.getTabsRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }

    public static final class BalanceMediatorProvider implements Provider {
        public final AppComponent2 component;

        public BalanceMediatorProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // The balance mediator is fetched through the component's getHttpClient accessor,
            // whose declared return type is BalanceMediator.
            BalanceMediator mediator = component.getHttpClient();
            Preconditions.checkNotNullFromComponent(mediator);
            return mediator;
        }
    }

    public static final class InsuranceResultSourceProvider implements Provider {
        public final InsuranceAppApi source;

        public InsuranceResultSourceProvider(InsuranceAppApi source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            InsuranceResultSource resultSource = source.observeResults();
            // A null result from observeResults fails here with NullPointerException instead of
            // reaching an injected class.
            Preconditions.checkNotNullFromComponent(resultSource);
            return resultSource;
        }
    }

    public static final class CashboxProvider implements Provider {
        public final CashboxDependency source;

        public CashboxProvider(CashboxDependency source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            // This result goes back without a null check, unlike the other providers, so a null
            // cashbox reaches whoever injects it.
            return source.getCashbox();
        }
    }

    public static final class AnalyticsProvider implements Provider {
        public final AppComponent2 source;

        public AnalyticsProvider(AppComponent2 source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            Analytics analytics = source.getAnalytics();
            // The same null rule as above means an injected Analytics is never null.
            Preconditions.checkNotNullFromComponent(analytics);
            return analytics;
        }
    }
}
