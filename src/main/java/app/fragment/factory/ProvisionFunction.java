/*
 * Returns either a KYC fragment's document type or a newly assembled alerts component, depending
 * on kind. Kind 0 forces the fragment's lazily held document params and returns their document
 * type. Any other kind treats the payload as component arguments and confirms that the alerts,
 * core and cashbox dependencies are present. It then wires providers for the repository, both
 * alert factories and the use case factory into a fresh AlertsComponentImpl.
 */
package app.fragment.factory;

import java.util.Objects;

import alertsapi.AlertsDependencies;
import alertsdata.AlertsRepositoryFactory;
import alertsdomain.AlertsUseCaseFactory;
import alertsmapping.AlertMapperFactory;
import cashbox.CashboxDependency;
import com.quavenor.alerts.di.AlertsComponentArgs;
import com.quavenor.alerts.di.AlertsComponentImpl;
import com.quavenor.alerts.di.AlertsUseCaseFactoryImpl;
import com.quavenor.alerts.ui.trade_room.LanteRelAlertsFactory;
import com.quavenor.asset.repository.AssetAlertsFactory;
import com.quavenor.kyc.document.upload.DocumentParams;
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment;
import common.MapperProvider;
import components.AppComponent2;

import kotlin.jvm.functions.Function0;

public final class ProvisionFunction implements Function0 {
    public final int kind;
    public final Object payload;

    public ProvisionFunction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                KycDocsTypeFragment.Companion companion = KycDocsTypeFragment.Companion;
                // getValue on the Lazy resolves the document params on first use; later calls
                // reuse the same params.
                return ((DocumentParams) ((kotlin.Lazy) ((KycDocsTypeFragment) payload).documentParams).getValue()).documentType;
            default:
                AlertsComponentArgs args = (AlertsComponentArgs) payload;
                // Each dependency is unwrapped from its holder and null-checked before any wiring
                // starts, so a missing one throws NullPointerException before a partly built
                // component exists.
                AlertsDependencies alertsDependencies = (AlertsDependencies) args.alertsDependencies.value;
                Objects.requireNonNull(alertsDependencies);
                AppComponent2 appComponent = (AppComponent2) args.coreComponent.value;
                Objects.requireNonNull(appComponent);
                CashboxDependency cashboxDependency = (CashboxDependency) args.cashboxDependency.value;
                Objects.requireNonNull(cashboxDependency);
                AlertsComponentImpl component = new AlertsComponentImpl();
                AlertsComponentImpl.SocketProvider socketProvider = new AlertsComponentImpl.SocketProvider(appComponent);
                AlertsComponentImpl.RequestsProvider requestsProvider = new AlertsComponentImpl.RequestsProvider(appComponent);
                // DoubleCheck.provider memoizes the repository, so the lante rel factory and the
                // asset alerts factory, both built on this provider, share one repository
                // instance.
                dagger.internal.Provider provider = dagger.internal.DoubleCheck.provider(new AlertsRepositoryFactory(0, requestsProvider, socketProvider));
                component.repositoryProvider = provider;
                AlertsComponentImpl.AlertsDependenciesProvider dependenciesProvider = new AlertsComponentImpl.AlertsDependenciesProvider(alertsDependencies);
                AlertsComponentImpl.CashboxProvider cashboxProvider = new AlertsComponentImpl.CashboxProvider(cashboxDependency);
                component.lanteRelFactory = new LanteRelAlertsFactory(provider, dependenciesProvider, cashboxProvider);
                component.assetAlertsFactory = new AssetAlertsFactory(provider, dependenciesProvider, 1);
                AlertsComponentImpl.AssetsProvider assetsProvider = new AlertsComponentImpl.AssetsProvider(appComponent);
                // The mapper factory is a shared singleton taken from its instance holder, not a
                // new object for each component.
                AlertMapperFactory mapperFactory = AlertMapperFactory.InstanceHolder.INSTANCE;
                MapperProvider mapperProvider = new MapperProvider(mapperFactory, 1);
                AlertsUseCaseFactory useCaseFactory = new AlertsUseCaseFactory(dependenciesProvider, assetsProvider, mapperProvider);
                // InstanceFactory.create wraps an already built object, so every get on
                // useCaseFactoryProvider returns this same AlertsUseCaseFactoryImpl.
                component.useCaseFactoryProvider = dagger.internal.InstanceFactory.create(new AlertsUseCaseFactoryImpl(useCaseFactory));
                return component;
        }
    }
}
