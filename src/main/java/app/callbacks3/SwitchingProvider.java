/*
 * Stores four providers and, on each get, builds a new TpslSourceState (kind 0) or StateHolder
 * (kind 1). Both constructors fill the same four fields, and get casts them according to kind.
 * Because kind is final, one instance always yields the same type. The TpslSourceState branch
 * resolves only the first provider and hands the other three on unresolved, while the StateHolder
 * branch resolves all four.
 */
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
public final class SwitchingProvider implements dagger.internal.Provider {

    public final int kind;

    public final dagger.internal.Provider firstProvider;

    public final javax.inject.Provider secondProvider;

    public final dagger.internal.Provider thirdProvider;

    public final javax.inject.Provider fourthProvider;

    /**
     * Sets kind 0. The third argument goes into fourthProvider and the fourth into thirdProvider,
     * so the fields are not filled in argument order.
     */
    public SwitchingProvider(dagger.internal.Factory lazyProvider, javax.inject.Provider featureClientProvider,
                             javax.inject.Provider featureClientProvider2, dagger.internal.Provider provider) {
        this.kind = 0;
        this.firstProvider = lazyProvider;
        this.secondProvider = featureClientProvider;
        this.fourthProvider = featureClientProvider2;
        this.thirdProvider = provider;
    }

    /**
     * Sets kind 1. Here the arguments fill the four fields in order.
     */
    public SwitchingProvider(StateSourceProvider stateSourceProvider, BalanceModule.BalanceMediatorSupplier balanceSupplier, dagger.internal.Provider provider, dagger.internal.Provider provider2) {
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
                StorageRepository userProfileStorage = (StorageRepository) ((dagger.internal.Provider) fourthProvider).get();
                // StateHolder takes repository, settings, state source and mediator, which is a
                // different order from the one they are read in.
                return new StateHolder(userProfileStorage, prefs, stateSource, balanceMediator);
            }
            default: {
                // The first provider must be an InstanceFactory holding the TpslConfig. The
                // remaining three are passed as providers, not as resolved values.
                TpslConfig tab = (TpslConfig) ((dagger.internal.InstanceFactory) firstProvider).get();
                dagger.internal.Provider provider = thirdProvider;
                javax.inject.Provider tickPeriodDispatcher = secondProvider;
                javax.inject.Provider pendingPurchaseRepository = fourthProvider;
                return new TpslSourceState(tab, tickPeriodDispatcher, pendingPurchaseRepository, provider);
            }
        }
    }
}
