/*
 * Assembles an EllaTorOrdersRepositoryImpl from four injected providers plus a freshly built
 * PendingOrdersRepositoryImpl. The field names do not describe the values they yield.
 * mapperProvider supplies a FeaturesProvider, apiProvider an AuthSession, balanceProvider a
 * BalanceMediator and settingsProvider a SocketConnectionState, each cast from Object.
 */
package app.pendingorders.di;

import app.balance.BalanceMediator;
import app.features.FeaturesProvider;
import app.inject.Provider;
import app.pendingorders.PendingOrdersRepositoryImpl;
import auth.AuthSession;
import auth.SocketConnectionState;
import com.quavenor.option_pending_orders.common.data.repository.EllaTorOrdersRepositoryImpl;
import ellator.di.PendingOrdersComponent;

public final class EllaTorOrdersRepositoryProvider implements Provider {

    public final PendingOrdersComponent.SettingsProvider settingsProvider;
    public final PendingOrdersComponent.BalanceProvider balanceProvider;
    public final PendingOrdersComponent.ApiProvider apiProvider;
    public final PendingOrdersComponent.MapperProvider mapperProvider;

    /**
     * Parameters arrive in the order mapper, api, balance, settings, which is the reverse of the
     * field declaration order. Callers must follow the parameter order.
     */
    public EllaTorOrdersRepositoryProvider(PendingOrdersComponent.MapperProvider pendingOptionMappersProvider, PendingOrdersComponent.ApiProvider apiProvider, PendingOrdersComponent.BalanceProvider balanceProvider, PendingOrdersComponent.SettingsProvider settingsProvider) {
        this.mapperProvider = pendingOptionMappersProvider;
        this.apiProvider = apiProvider;
        this.balanceProvider = balanceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Every get() builds a new PendingOrdersRepositoryImpl and wraps it in a new
        // EllaTorOrdersRepositoryImpl.
        PendingOrdersRepositoryImpl p = new PendingOrdersRepositoryImpl();

        // The four get() calls run in this order on every call. A provider returning another type
        // throws ClassCastException before the repository is built.
        FeaturesProvider f = (FeaturesProvider) this.mapperProvider.get();
        AuthSession a = (AuthSession) this.apiProvider.get();
        BalanceMediator b = (BalanceMediator) this.balanceProvider.get();
        SocketConnectionState s = (SocketConnectionState) this.settingsProvider.get();

        // The order p, f, a, b, s must match the EllaTorOrdersRepositoryImpl constructor.
        EllaTorOrdersRepositoryImpl o = new EllaTorOrdersRepositoryImpl(p, f, a, b, s);
        return o;
    }

}
