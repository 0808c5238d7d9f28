/*
 * One provider class serving four bindings, where the variant picks what get builds and how source
 * is cast. Variants 0 to 2 ask source for an input and wrap it in a new object on each call. Any
 * other variant returns the shared SchedulerProvider.INSTANCE.
 */
package com.quavenor.deposit.dark.bonus.choosebonus;

import analytics.Analytics;

import bonusdi.BonusComponent;

import com.quavenor.core.util.TimeFormatter;
import com.quavenor.leaderboard.data.analytics.LeaderboardAnalyticsImpl;
import com.quavenor.tournaments.impl.list.domain.FormatTournamentTimeUseCaseImpl;

import datasource.CloseableDataSource;

import leaderboarddi.LeaderboardModule;

import schedulerdi.SchedulerModule;

import app.account.SchedulerProvider;

public final class ChooseBonusDependencyProvider implements phoneconfirmation.Provider {
    public final int variant;
    public final Object source;

    /**
     * source must match the variant: a DataSourceProvider for 0, an AnalyticsProvider for 1, a
     * Provider yielding a TimeFormatter for 2, and a SchedulerModule otherwise. A mismatch throws
     * ClassCastException on get.
     */
    public ChooseBonusDependencyProvider(Object obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override // phoneconfirmation.Provider
    public final Object get() {
        // The variant selects which dependency this shared provider builds.
        switch (this.variant) {
            case 0:
                CloseableDataSource closeableDataSource = (CloseableDataSource) ((BonusComponent.DataSourceProvider) this.source).get();
                return new DebouncedFunction(closeableDataSource);
            case 1:
                Analytics analytics = (Analytics) ((LeaderboardModule.AnalyticsProvider) this.source).get();
                return new LeaderboardAnalyticsImpl(analytics);
            case 2:
                TimeFormatter timeFormatter = (TimeFormatter) ((phoneconfirmation.Provider) this.source).get();
                return new FormatTournamentTimeUseCaseImpl(timeFormatter);
            // The getClass call only forces a NullPointerException when source is null; the module
            // is otherwise unused.
            default:
                ((SchedulerModule) this.source).getClass();
                return SchedulerProvider.INSTANCE;
        }
    }
}
