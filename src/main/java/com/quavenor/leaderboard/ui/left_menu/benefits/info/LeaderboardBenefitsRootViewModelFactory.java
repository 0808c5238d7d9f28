/*
 * Dagger provider that creates a new benefits root view model on each get(), resolving all five
 * dependencies from its injected providers at call time. Whether those dependencies are shared or
 * fresh is decided by the providers themselves.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import com.quavenor.core.util.TpslConfig;
import com.quavenor.leaderboard.data.analytics.LeaderboardAnalytics;

import leaderboard.LeaderboardBenefitsRepository;
import app.di.providers.RouterContainer;
import app.di.providers.RouterHost;

public final class LeaderboardBenefitsRootViewModelFactory implements dagger.internal.Provider {
    public final dagger.internal.Provider analyticsProvider;
    public final dagger.internal.Provider repositoryProvider;
    public final dagger.internal.Provider resourcesProvider;
    public final dagger.internal.Provider stateProvider;
    public final dagger.internal.Provider useCaseProvider;

    public LeaderboardBenefitsRootViewModelFactory(dagger.internal.Provider benefitsRepositoryProvider, dagger.internal.Provider resourcesProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider benefitsUseCaseProvider, dagger.internal.Provider benefitsStateProvider) {
        this.repositoryProvider = benefitsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.useCaseProvider = benefitsUseCaseProvider;
        this.stateProvider = benefitsStateProvider;
    }

    @Override // po.c_2
    public final Object get() {
        // Arguments are cast by position: the repository, a TpslConfig from resourcesProvider,
        // LeaderboardAnalytics, a RouterHost from useCaseProvider and a RouterContainer from
        // stateProvider. A provider bound to any other type makes this call throw
        // ClassCastException.
        return new LeaderboardBenefitsRootViewModel((LeaderboardBenefitsRepository) this.repositoryProvider.get(), (TpslConfig) this.resourcesProvider.get(), (LeaderboardAnalytics) this.analyticsProvider.get(), (RouterHost) this.useCaseProvider.get(), (RouterContainer) this.stateProvider.get());
    }
}
