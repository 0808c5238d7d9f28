/*
 * Builds a new PendingOrderSettingsFactoryImpl on each get, from the repository and balance
 * mediator fetched from its two providers at that moment.
 */
package app.providers;

import app.pendingorders.di.PendingOrdersRepository;
import balances.BalanceMediator;
import ellator.di.PendingOrdersComponent;

import dagger.internal.Provider;

public final class CompositeProvider implements Provider {
    public final javax.inject.Provider<PendingOrdersRepository> repositoryProvider;
    public final PendingOrdersComponent.BalanceProvider balanceProvider;

    public CompositeProvider(javax.inject.Provider repositoryProvider, PendingOrdersComponent.BalanceProvider balanceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.balanceProvider = balanceProvider;
    }

    @Override
    public final Object get() {
        // The balance provider's result is cast to BalanceMediator, so a value of another type
        // throws ClassCastException here.
        return new PendingOrderSettingsFactoryImpl(repositoryProvider.get(), (BalanceMediator) balanceProvider.get());
    }
}
