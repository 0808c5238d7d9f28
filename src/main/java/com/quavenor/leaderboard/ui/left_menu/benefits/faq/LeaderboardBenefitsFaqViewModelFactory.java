/*
 * Dagger provider that builds a new FAQ view model on each get(), resolving its four dependencies
 * from the injected providers at that moment.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.faq;

import com.quavenor.core.util.TpslConfig;

import leaderboard.LeaderboardBenefitsRepository;
import app.di.providers.RouterContainer;
import app.di.providers.RouterHost;

public final class LeaderboardBenefitsFaqViewModelFactory implements dagger.internal.Provider {
    public final dagger.internal.Provider analyticsProvider;
    public final dagger.internal.Provider repositoryProvider;
    public final dagger.internal.Provider resourcesProvider;
    public final dagger.internal.Provider useCaseProvider;

    public LeaderboardBenefitsFaqViewModelFactory(dagger.internal.Provider benefitsRepositoryProvider, dagger.internal.Provider resourcesProvider, dagger.internal.Provider benefitsUseCaseProvider, dagger.internal.Provider analyticsManagerProvider) {
        this.repositoryProvider = benefitsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.useCaseProvider = benefitsUseCaseProvider;
        this.analyticsProvider = analyticsManagerProvider;
    }

    @Override // po.c_2
    public final Object get() {
        // Arguments are cast by position: repositoryProvider supplies the repository,
        // resourcesProvider a TpslConfig, useCaseProvider a RouterHost and analyticsProvider a
        // RouterContainer. A provider bound to any other type makes this call throw
        // ClassCastException.
        return new LeaderboardBenefitsFaqViewModel((LeaderboardBenefitsRepository) this.repositoryProvider.get(), (TpslConfig) this.resourcesProvider.get(), (RouterHost) this.useCaseProvider.get(), (RouterContainer) this.analyticsProvider.get());
    }
}
