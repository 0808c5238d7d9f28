/*
 * Wires the bonus feature's objects from an AppComponent2 and a CashboxDependency. The constructor
 * wraps three app-component lookups in small Dagger providers and feeds them to
 * AldaFenRepositoryFactory. DoubleCheck then makes that repository a lazily built, per-component
 * singleton, which createGateway and provideBonusRepository share. The remaining methods build new
 * objects on each call. When the app component returns null, checkNotNullFromComponent throws
 * instead of passing the null on.
 */
package app.aldafen.di;

import app.analytics.Analytics;
import app.bonus.BonusAnalytics;
import app.cashbox.CashboxDependency;
import components.AppComponent2;
import components.CoreComponent2;
import app.aldafen.AldaFenApi;
import app.aldafen.AldaFenRepository;
import app.aldafen.AldaFenRepositoryFactory;
import app.aldafen.di2.AldaFenGateway;
import app.aldafen.di2.AldaFenLocalRepository;
import app.aldafen.di2.AldaFenUseCase;
import app.aldafen.domain.AldaFenInteractor;
import app.features.FeaturesProvider;
import auth.SocketConnectionState;
import com.quavenor.deposit_bonus.di.AldaFenAppComponent;
import com.quavenor.telemetry_api.ErrorReporter;

public final class AldaFenAppComponentImpl extends AldaFenAppComponent {
    public final CashboxDependency module;
    public final AppComponent2 base;
    /**
     * Holds the repository provider. DoubleCheck runs AldaFenRepositoryFactory at most once, so
     * every get() returns the same instance for this component.
     */
    public final dagger.internal.Provider<AldaFenRepository> factory;

    public AldaFenAppComponentImpl(AppComponent2 appComponent, CashboxDependency cashboxDependency) {
        this.module = cashboxDependency;
        this.base = appComponent;
        // These three providers query the app component on each get(), not at construction time.
        ObjectProvider objectProvider = new ObjectProvider(appComponent);
        GatewayProvider gatewayProvider = new GatewayProvider(appComponent);
        ErrorReporterProvider errorReporterProvider = new ErrorReporterProvider(appComponent);
        AldaFenRepositoryFactory repositoryFactory = new AldaFenRepositoryFactory(objectProvider, gatewayProvider, errorReporterProvider);
        // DoubleCheck caches the first result thread-safely. Without it, each factory.get() would
        // be delegated to the factory again.
        this.factory = dagger.internal.DoubleCheck.provider(repositoryFactory);
    }

    @Override
    public final AldaFenUseCase createUseCase() {
        return new AldaFenUseCase();
    }

    @Override
    public final AldaFenLocalRepository createRepository() {
        // The local repository gets its own new AldaFenUseCase, not one shared with createUseCase.
        return new AldaFenLocalRepository(new AldaFenUseCase());
    }

    @Override
    public final AldaFenGateway createGateway() {
        // The cached repository is assigned as AldaFenApi, so AldaFenRepository must be a subtype
        // of it. The gateway and provideBonusRepository therefore receive one instance.
        AldaFenApi aldaFenApi = this.factory.get();
        AldaFenUseCase useCase = new AldaFenUseCase();
        AppComponent2 appComponent = this.base;
        FeaturesProvider from = appComponent.getBillingSettings();
        // Throws if the app component returns null, instead of passing null into the gateway.
        dagger.internal.Preconditions.checkNotNullFromComponent(from);
        ErrorReporter reporter = appComponent.getErrorReporter();
        dagger.internal.Preconditions.checkNotNullFromComponent(reporter);
        return new AldaFenGateway(aldaFenApi, useCase, from, reporter);
    }

    @Override
    public final AldaFenApi provideBonusRepository() {
        return this.factory.get();
    }

    @Override
    public final AldaFenInteractor createFactory() {
        CoreComponent2 core;
        // The profile and balance providers come from base assigned to CoreComponent2, which
        // AppComponent2 must extend. The cashbox comes from module.
        return new AldaFenInteractor(this.module.getCashbox(), (core = this.base).getProfileProvider(), core.getBalanceProvider());
    }

    @Override
    public final BonusAnalytics provideStore() {
        Analytics analytics = this.base.getAnalytics();
        dagger.internal.Preconditions.checkNotNullFromComponent(analytics);
        return new BonusAnalytics(analytics);
    }

    /**
     * Supplies the getStorageRouter result, typed as SocketConnectionState, to the repository
     * factory, throwing on null.
     */
    public static final class ObjectProvider implements dagger.internal.Provider {
        public final AppComponent2 base;

        public ObjectProvider(AppComponent2 appComponent) {
            this.base = appComponent;
        }

        @Override
        public final Object get() {
            SocketConnectionState state = this.base.getStorageRouter();
            dagger.internal.Preconditions.checkNotNullFromComponent(state);
            return state;
        }
    }

    /**
     * Supplies billing settings as a FeaturesProvider to the repository factory, throwing on null.
     */
    public static final class GatewayProvider implements dagger.internal.Provider {
        public final AppComponent2 base;

        public GatewayProvider(AppComponent2 appComponent) {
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
     * Supplies the error reporter to the repository factory, throwing on null.
     */
    public static final class ErrorReporterProvider implements dagger.internal.Provider {
        public final AppComponent2 base;

        public ErrorReporterProvider(AppComponent2 appComponent) {
            this.base = appComponent;
        }

        @Override
        public final Object get() {
            ErrorReporter reporter = this.base.getErrorReporter();
            dagger.internal.Preconditions.checkNotNullFromComponent(reporter);
            return reporter;
        }
    }
}
