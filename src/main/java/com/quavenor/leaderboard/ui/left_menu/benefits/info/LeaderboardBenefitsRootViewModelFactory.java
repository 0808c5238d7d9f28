package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import com.quavenor.core.util.TpslConfig;
import com.quavenor.leaderboard.data.analytics.LeaderboardAnalytics;

import leaderboard.LeaderboardBenefitsRepository;
import app.di.providers.RouterContainer;
import app.di.providers.RouterHost;

public final class LeaderboardBenefitsRootViewModelFactory implements po.c_2 {
    public final po.c_2 analyticsProvider;
    public final po.c_2 repositoryProvider;
    public final po.c_2 resourcesProvider;
    public final po.c_2 stateProvider;
    public final po.c_2 useCaseProvider;

    public LeaderboardBenefitsRootViewModelFactory(po.c_2 benefitsRepositoryProvider, po.c_2 resourcesProvider, po.c_2 analyticsProvider, po.c_2 benefitsUseCaseProvider, po.c_2 benefitsStateProvider) {
        this.repositoryProvider = benefitsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.useCaseProvider = benefitsUseCaseProvider;
        this.stateProvider = benefitsStateProvider;
    }

    /**
     * Builds a new view model on each call. Constructor order is the repository, TpslConfig from
     * resourcesProvider, the analytics, RouterHost from useCaseProvider and RouterContainer from
     * stateProvider. Swapping providers makes the casts throw.
     */
    @Override // po.c_2
    public final Object get() {
        return new LeaderboardBenefitsRootViewModel((LeaderboardBenefitsRepository) this.repositoryProvider.get(), (TpslConfig) this.resourcesProvider.get(), (LeaderboardAnalytics) this.analyticsProvider.get(), (RouterHost) this.useCaseProvider.get(), (RouterContainer) this.stateProvider.get());
    }
}
