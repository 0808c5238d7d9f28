/*
 * Holds the screen-level dependencies of the bonus feature and builds an AldaFenViewModelsFactory
 * from them. The public fields are never assigned in this class. The three view-model factory
 * fields must be set before createRoot is called, because it calls get() on each of them. The
 * nested classes are Dagger providers: each forwards get() to a lookup on AppComponent2,
 * CashboxDependency or AldaFenComponent2 and returns the result as Object. Only
 * ServiceGatewayProvider, AldaFenApiProvider and BalanceMediatorProvider null-check what they
 * return.
 */
package app.aldafen.di;

import app.balance.BalanceMediator;
import app.cashbox.CashboxDependency;
import app.common.CommonComponent;
import components.AppComponent2;
import app.aldafen.AldaFenApi;
import app.aldafen.cache.CacheModule;
import app.aldafen.status.BonusStatusFactory;
import app.features.FeaturesProvider;
import app.ui.bindings.BindingsComponent;
import com.quavenor.deposit_bonus.di.AldaFenComponent;

public final class AldaFenComponentImpl extends AldaFenComponent {
    public AldaFenApiProvider aldaFenApiProvider;
    public BalanceMediatorProvider balanceMediatorProvider;
    public CrossLogoutPrefsProvider crossLogoutPrefsProvider;
    public CommonComponent faqProvider;
    public BindingsComponent component;
    public BonusAnalyticsProvider bonusAnalyticsProvider;
    public BonusStatusFactory statusFactory;
    public CacheModule cacheModule;
    /**
     * Its get() is cast to FaqViewModelProvider in createRoot, so it must yield that type or a
     * ClassCastException follows.
     */
    public dagger.internal.Factory viewModelProviderA;
    /**
     * Its get() is cast to CancelViewModelProvider in createRoot, so it must yield that type.
     */
    public dagger.internal.Factory viewModelProviderB;
    /**
     * Its get() is cast to FinishNoticeFactory in createRoot, so it must yield that type.
     */
    public dagger.internal.Factory viewModelProviderC;

    @Override
    public final AldaFenViewModelsFactory createRoot() {
        // Each call unwraps the three factories again. Whether that yields new objects depends on
        // the Factory implementations behind the fields.
        return new AldaFenViewModelsFactory(this.component, this.statusFactory, this.cacheModule, (FaqViewModelProvider) this.viewModelProviderA.get(), (CancelViewModelProvider) this.viewModelProviderB.get(), (FinishNoticeFactory) this.viewModelProviderC.get());
    }

    /**
     * Returns billing settings from the app component and throws if they are null.
     */
    public static final class ServiceGatewayProvider implements dagger.internal.Provider {
        public final AppComponent2 base;

        public ServiceGatewayProvider(AppComponent2 appComponent) {
            this.base = appComponent;
        }

        @Override
        public final Object get() {
            FeaturesProvider from = this.base.getBillingSettings();
            dagger.internal.Preconditions.checkNotNullFromComponent(from);
            return from;
        }
    }

    /**
     * When backed by AldaFenAppComponentImpl, provideBonusRepository returns the
     * DoubleCheck-cached repository, so every get() here hands out one shared instance.
     */
    public static final class AldaFenApiProvider implements dagger.internal.Provider {
        public final AldaFenComponent2 component;

        public AldaFenApiProvider(AldaFenComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AldaFenApi api = this.component.provideBonusRepository();
            dagger.internal.Preconditions.checkNotNullFromComponent(api);
            return api;
        }
    }

    public static final class BalanceMediatorProvider implements dagger.internal.Provider {
        public final AppComponent2 base;

        public BalanceMediatorProvider(AppComponent2 appComponent) {
            this.base = appComponent;
        }

        @Override
        public final Object get() {
            BalanceMediator mediator = this.base.getBalanceMediator();
            dagger.internal.Preconditions.checkNotNullFromComponent(mediator);
            return mediator;
        }
    }

    /**
     * Returns the cross-logout prefs unchecked, so a null from the app component passes straight
     * through.
     */
    public static final class CrossLogoutPrefsProvider implements dagger.internal.Provider {
        public final AppComponent2 base;

        public CrossLogoutPrefsProvider(AppComponent2 appComponent) {
            this.base = appComponent;
        }

        @Override
        public final Object get() {
            return this.base.getCrossLogoutPrefs();
        }
    }

    /**
     * Forwards to getCashbox on each get(). The value is neither cached nor null-checked here.
     */
    public static final class CashboxProvider implements dagger.internal.Provider {
        public final CashboxDependency dependency;

        public CashboxProvider(CashboxDependency cashboxDependency) {
            this.dependency = cashboxDependency;
        }

        @Override
        public final Object get() {
            return this.dependency.getCashbox();
        }
    }

    /**
     * Each get() calls createFactory again. When it is backed by AldaFenAppComponentImpl,
     * that means a new interactor per call.
     */
    public static final class InteractorProvider implements dagger.internal.Provider {
        public final AldaFenComponent2 component;

        public InteractorProvider(AldaFenComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return this.component.createFactory();
        }
    }

    public static final class ResourceProvider implements dagger.internal.Provider {
        public final AppComponent2 base;

        public ResourceProvider(AppComponent2 appComponent) {
            this.base = appComponent;
        }

        @Override
        public final Object get() {
            return this.base.getResourceProvider();
        }
    }

    /**
     * Calls provideStore on each get(). When backed by AldaFenAppComponentImpl, that builds a new
     * BonusAnalytics every time.
     */
    public static final class BonusAnalyticsProvider implements dagger.internal.Provider {
        public final AldaFenComponent2 component;

        public BonusAnalyticsProvider(AldaFenComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return this.component.provideStore();
        }
    }

    /**
     * Returns the time-left use case unchecked, asking the app component anew on each get().
     */
    public static final class TimeLeftUseCaseProvider implements dagger.internal.Provider {
        public final AppComponent2 base;

        public TimeLeftUseCaseProvider(AppComponent2 appComponent) {
            this.base = appComponent;
        }

        @Override
        public final Object get() {
            return this.base.getTimeLeftUseCase();
        }
    }
}
