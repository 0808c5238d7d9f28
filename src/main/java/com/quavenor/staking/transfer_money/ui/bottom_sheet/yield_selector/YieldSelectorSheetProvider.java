package com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector;

import staking.listeners.StakingYieldView;

/** Gives the yield selector sheet the staking yields it lists: the shared yield use case, on each get(). */
public final class YieldSelectorSheetProvider implements dagger.internal.Provider {
    public final javax.inject.Provider yieldUseCaseProvider;

    public YieldSelectorSheetProvider(javax.inject.Provider yieldUseCaseProvider) {
        this.yieldUseCaseProvider = yieldUseCaseProvider;
    }

    @Override
    public final Object get() {
        return (StakingYieldView) yieldUseCaseProvider.get();
    }
}
