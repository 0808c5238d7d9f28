/*
 * Dagger provider that builds a StakingTransferUseCaseImpl on each get call. It combines a yield
 * view from an untyped gateway provider, a new AmountTextFormatterImpl and a flowable provider
 * taken from the dependency provider.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl;

import staking.listeners.FlowableProvider;
import staking.listeners.StakingYieldView;
import app.staking.text.AmountTextFormatterImpl;

public final class TransferMoneyUseCaseProvider implements dagger.internal.Provider {

    public final dagger.internal.Provider gatewayProvider;

    public final TransferMoneyDependencyProvider dependencyProvider;

    public TransferMoneyUseCaseProvider(dagger.internal.Provider provider, TransferMoneyDependencyProvider transferMoneyDependencyProvider) {
        this.gatewayProvider = provider;
        this.dependencyProvider = transferMoneyDependencyProvider;
    }

    @Override
    public final Object get() {
        // The formatter is constructed here rather than obtained from a provider, so each use case
        // built gets its own instance.
        return new StakingTransferUseCaseImpl((StakingYieldView) this.gatewayProvider.get(), new AmountTextFormatterImpl(), (FlowableProvider) this.dependencyProvider.get());
    }
}
