/*
 * Dagger provider with two build modes, selected by the constructor that created it. The
 * constructor taking javax providers sets kind 0, and get() then builds an AuthLiveStreamSource
 * from an AuthSession, PromoRouter, BillingRequests and SocketConnectionState. The constructor
 * taking only dagger providers sets kind 1 and builds a LanteRelController from a
 * DisposableStateHost, TabsRepository, LanteRelActions and PreferencesStore.
 */
package app.flow;

import app.billing.BillingRequests;
import app.tabs.TabsRepository;

import auth.AuthSession;
import auth.SocketConnectionState;

import com.quavenor.core.data.prefs.PreferencesStore;
import com.quavenor.core.rx.DisposableStateHost;

import trading.ui.LanteRelActions;
import trading.ui.LanteRelController;

public final class ServiceFactory implements dagger.internal.Provider {
    // 0 builds an AuthLiveStreamSource, 1 builds a LanteRelController
    public final int kind;
    public final javax.inject.Provider balanceProvider;
    public final javax.inject.Provider settingsProvider;
    public final dagger.internal.Provider storeProvider;
    public final javax.inject.Provider userProvider;

    /**
     * Parameter order differs from the other constructor: here the store provider comes last and
     * supplies the SocketConnectionState.
     */
    public ServiceFactory(javax.inject.Provider balanceProvider, javax.inject.Provider userProvider, javax.inject.Provider settingsProvider, dagger.internal.Provider storeProvider) {
        this.kind = 0;
        this.balanceProvider = balanceProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Every argument is a dagger.internal.Provider, and get() relies on that when it casts the
     * javax-typed fields back in kind 1.
     */
    public ServiceFactory(dagger.internal.Provider storeProvider, dagger.internal.Provider balanceProvider, dagger.internal.Provider userProvider, dagger.internal.Provider settingsProvider) {
        this.kind = 1;
        this.storeProvider = storeProvider;
        this.balanceProvider = balanceProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        // The store provider is read once up front because both branches use it: for the
        // connection state in kind 0 and for the state host in kind 1.
        dagger.internal.Provider provider = this.storeProvider;
        switch (kind) {
            case 0:
                AuthSession authSession = (AuthSession) this.balanceProvider.get();
                PromoRouter promoRouter = (PromoRouter) this.userProvider.get();
                BillingRequests billingRequests = (BillingRequests) this.settingsProvider.get();
                SocketConnectionState socketConnectionState = (SocketConnectionState) provider.get();
                return new AuthLiveStreamSource(authSession, promoRouter, billingRequests, socketConnectionState);
            // Only the second constructor reaches this branch, since kind is only ever 0 or 1.
            default:
                DisposableStateHost disposableStateHost = (DisposableStateHost) provider.get();
                TabsRepository tabsRepository = (TabsRepository) ((dagger.internal.Provider) this.balanceProvider).get();
                LanteRelActions lanteRelActions = (LanteRelActions) ((dagger.internal.Provider) this.userProvider).get();
                PreferencesStore prefs = (PreferencesStore) ((dagger.internal.Provider) this.settingsProvider).get();
                return new LanteRelController(disposableStateHost, tabsRepository, lanteRelActions, prefs);
        }
    }
}
