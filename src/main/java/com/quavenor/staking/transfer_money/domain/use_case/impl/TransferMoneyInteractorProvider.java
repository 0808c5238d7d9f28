/*
 * Dagger provider that builds a StakingPositionsUseCaseImpl on each get call. It pulls a balance
 * mediator, network api, portfolio requests, staking interactor, settings source and flowable
 * provider from its upstream providers. The upstream gets run in argument order, and the resource
 * provider is called between the requests provider and the interactor provider. The portfolio
 * argument is not taken from any field; it is always the shared CachedPortfolioProvider.INSTANCE.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl;

import balance.BalanceMediator;
import com.quavenor.core.microservices.portfolio.IPortfolioRequests;
import com.quavenor.portfolio.PortfolioProvider;
import com.quavenor.staking.common.domain.StakingDataSource;
import com.quavenor.staking.common.domain.StakingInteractorProvider;
import app.aldafen.AldaFenApi;
import staking.listeners.FlowableProvider;
import settings.StakingSettingsSource;
import staking.di.StakingComponentImpl;

public final class TransferMoneyInteractorProvider implements dagger.internal.Provider {
    public final StakingComponentImpl.BalanceProvider dataSource;
    public final StakingComponentImpl.NetworkProvider paramsProvider;
    public final StakingComponentImpl.PortfolioRequestsProvider requestsProvider;
    public final StakingComponentImpl.ResourceProvider portfolioProvider;
    public final StakingInteractorProvider interactorProvider;
    public final javax.inject.Provider<StakingSettingsSource> stateProvider;
    /**
     * A TransferMoneyDependencyProvider whose result get casts to FlowableProvider, so the kind it
     * was created with must produce an object of that type.
     */
    public final TransferMoneyDependencyProvider useCaseProvider;

    public TransferMoneyInteractorProvider(StakingComponentImpl.BalanceProvider balanceProvider, StakingComponentImpl.NetworkProvider networkProvider, StakingComponentImpl.PortfolioRequestsProvider portfolioRequestsProvider, StakingComponentImpl.ResourceProvider resourceProvider, StakingInteractorProvider stakingInteractorProvider, javax.inject.Provider featureClientProvider, TransferMoneyDependencyProvider transferMoneyDependencyProvider) {
        this.dataSource = balanceProvider;
        this.paramsProvider = networkProvider;
        this.requestsProvider = portfolioRequestsProvider;
        this.portfolioProvider = resourceProvider;
        this.interactorProvider = stakingInteractorProvider;
        // Stored without a type check, so a provider that does not supply a StakingSettingsSource
        // only fails at the cast in get.
        this.stateProvider = featureClientProvider;
        this.useCaseProvider = transferMoneyDependencyProvider;
    }

    @Override
    public final Object get() {
        BalanceMediator balanceMediator = (BalanceMediator) this.dataSource.get();
        AldaFenApi aldaFenApi = (AldaFenApi) this.paramsProvider.get();
        IPortfolioRequests portfolioRequests = (IPortfolioRequests) this.requestsProvider.get();
        // the value is not used, only the provider is invoked
        this.portfolioProvider.get();
        // The interactor provider returns a StakingInteractor, and it is cast to StakingDataSource
        // here, so that class must implement StakingDataSource for the cast to succeed.
        return new StakingPositionsUseCaseImpl(balanceMediator, aldaFenApi, portfolioRequests, PortfolioProvider.CachedPortfolioProvider.INSTANCE, (StakingDataSource) this.interactorProvider.get(), (StakingSettingsSource) this.stateProvider.get(), (FlowableProvider) this.useCaseProvider.get());
    }
}
