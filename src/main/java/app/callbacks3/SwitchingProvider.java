package app.callbacks3;

import balance.BalanceMediator;
import balancemodule.BalanceModule;
import config.TpslConfig;
import sources.StateSourceProvider;
import state.StateHolder;
import state.StateSource;
import storage.StorageRepository;
import storage.StorageSettings;

// Builds one of two objects, chosen by the constructor that was used.
public final class SwitchingProvider implements po.c_2 {

    public final int kind;

    public final po.c_2 firstProvider;

    public final javax.inject.Provider secondProvider;

    public final po.c_2 thirdProvider;

    public final javax.inject.Provider fourthProvider;

    public SwitchingProvider(po.b_2 lazyProvider, javax.inject.Provider featureClientProvider,
                             javax.inject.Provider featureClientProvider2, po.c_2 provider) {
        // kind 0: the first provider must hold a TpslConfig as its value, and that value is read
        // without get().
        this.kind = 0;
        this.firstProvider = lazyProvider;
        this.secondProvider = featureClientProvider;
        this.fourthProvider = featureClientProvider2;
        this.thirdProvider = provider;
    }

    public SwitchingProvider(StateSourceProvider stateSourceProvider, BalanceModule.BalanceMediatorSupplier balanceSupplier, po.c_2 provider, po.c_2 provider2) {
        // kind 1 calls get() on all four providers. The fourth is cast at that point, so it must
        // also support get().
        this.kind = 1;
        this.firstProvider = stateSourceProvider;
        this.secondProvider = balanceSupplier;
        this.thirdProvider = provider;
        this.fourthProvider = provider2;
    }

    // Factory dispatcher
    @Override
    public final Object get() {
        switch (kind) {
            case 1: {
                StateSource stateSource = (StateSource) ((StateSourceProvider) firstProvider).get();
                BalanceMediator balanceMediator = (BalanceMediator) ((BalanceModule.BalanceMediatorSupplier) secondProvider).get();
                StorageSettings prefs = (StorageSettings) thirdProvider.get();
                StorageRepository userProfileStorage = (StorageRepository) ((po.c_2) fourthProvider).get();
                // StateHolder takes the storage first, even though the storage comes from the
                // fourth provider.
                return new StateHolder(userProfileStorage, prefs, stateSource, balanceMediator);
            }
            default: {
                // secondProvider and fourthProvider are passed on unresolved, so TpslSourceState
                // decides when to read them.
                TpslConfig tab = (TpslConfig) ((po.b_2) firstProvider).a;
                po.c_2 provider = thirdProvider;
                javax.inject.Provider tickPeriodDispatcher = secondProvider;
                javax.inject.Provider pendingPurchaseRepository = fourthProvider;
                return new TpslSourceState(tab, tickPeriodDispatcher, pendingPurchaseRepository, provider);
            }
        }
    }
}
