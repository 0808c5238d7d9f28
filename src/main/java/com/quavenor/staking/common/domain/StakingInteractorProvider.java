/*
 * Dagger provider that builds a StakingInteractor from four upstream providers. Each upstream get
 * runs when this provider's get is called, not when the provider is created. Every get call yields
 * a new interactor.
 */
package com.quavenor.staking.common.domain;

import balance.BalanceMediator;
import config.StakingConfigProvider;
import features.FeaturesProvider;
import settings.StakingSettingsSource;
import staking.di.StakingComponentImpl;

public final class StakingInteractorProvider implements dagger.internal.Provider {

    public final StakingComponentImpl.PortfolioProvider dataSource;
    public final StakingComponentImpl.BalanceProvider paramsSource;
    public final javax.inject.Provider<StakingSettingsSource> settingsProvider;
    public final StakingConfigProvider configProvider;

    public StakingInteractorProvider(StakingComponentImpl.PortfolioProvider portfolioProvider, StakingComponentImpl.BalanceProvider balanceProvider, javax.inject.Provider featureClientProvider, StakingConfigProvider stakingConfigProvider) {
        this.dataSource = portfolioProvider;
        this.paramsSource = balanceProvider;
        // The raw provider is stored without a type check as a StakingSettingsSource provider, so
        // a provider of another type only fails later, at the cast in get.
        this.settingsProvider = featureClientProvider;
        this.configProvider = stakingConfigProvider;
    }

    @Override
    public final Object get() {
        // The portfolio provider's result is cast to FeaturesProvider and the balance provider's
        // result to BalanceMediator, so those providers must supply exactly these types or a
        // ClassCastException is thrown here.
        return new StakingInteractor((FeaturesProvider) this.dataSource.get(), (BalanceMediator) this.paramsSource.get(), (StakingSettingsSource) this.settingsProvider.get(), (StakingConfig) this.configProvider.get());
    }
}
