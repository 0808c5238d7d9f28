/*
 * Dagger provider that, depending on kind, builds either a StakeAvailableBalanceUseCaseImpl from a
 * balance mediator or an ExpiryTimeFormatter from a preset view item, creating a new one on each
 * get call.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl;

import balance.BalanceMediator;
import com.quavenor.core.util.PresetViewItem;
import placeorder.ExpiryTimeFormatter;
import presets.PresetsComponent;
import staking.di.StakingComponentImpl;

public final class TransferMoneyDependencyProvider implements dagger.internal.Provider {

    // selects what is built: 0 for the available balance use case, otherwise the expiry time formatter
    public final int kind;

    /**
     * Held untyped. For kind 0, get casts it to StakingComponentImpl.BalanceProvider; for any
     * other kind, to PresetsComponent.PresetProvider. The provider passed in must therefore match
     * the kind, or the cast throws.
     */
    public final dagger.internal.Provider provider;

    public TransferMoneyDependencyProvider(dagger.internal.Provider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new StakeAvailableBalanceUseCaseImpl((BalanceMediator) ((StakingComponentImpl.BalanceProvider) provider).get());
            default:
                return new ExpiryTimeFormatter((PresetViewItem) ((PresetsComponent.PresetProvider) provider).get());
        }
    }
}
