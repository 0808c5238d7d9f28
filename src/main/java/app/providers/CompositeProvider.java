package app.providers;

import app.pendingorders.di.PendingOrdersRepository;
import balance.BalanceMediator;
import ellator.di.PendingOrdersComponent;

import po.c_2;

public final class CompositeProvider implements c_2 {
    public final No.a_2<PendingOrdersRepository> repositoryProvider;
    public final PendingOrdersComponent.BalanceProvider balanceProvider;

    public CompositeProvider(No.a_2 repositoryProvider, PendingOrdersComponent.BalanceProvider balanceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.balanceProvider = balanceProvider;
    }

    @Override
    public final Object get() {
        // Each get builds a new factory, taking the repository and balance from their providers at
        // that moment.
        return new PendingOrderSettingsFactoryImpl(repositoryProvider.get(), (BalanceMediator) balanceProvider.get());
    }
}
