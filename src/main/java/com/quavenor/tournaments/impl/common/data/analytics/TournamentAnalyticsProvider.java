/*
 * Picks what get builds from the type field. For 0 it takes an Analytics from the wrapped provider
 * and wraps it in a TournamentAnalyticsImpl. For any other value it takes a CommonRouter from the
 * wrapped provider and builds a TournamentAnalyticsEvents from it. Each call to get creates a new
 * object.
 */
package com.quavenor.tournaments.impl.common.data.analytics;

import app.di.CommonRouter;

import analytics.Analytics;

import events.TournamentAnalyticsEvents;

import inject.Provider;

import tracking.AnalyticsModule;

public final class TournamentAnalyticsProvider implements Provider {
    // Selects which dependency this provider builds.
    public final int type;

    /**
     * Wrapped provider whose output feeds the built object; its runtime class must match the
     * branch type selects, or the cast in get throws ClassCastException.
     */
    public final Provider provider;

    public TournamentAnalyticsProvider(Provider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                Analytics analytics = (Analytics) ((AnalyticsModule.AnalyticsProvider) this.provider).get();
                return new TournamentAnalyticsImpl(analytics);
            default:
                CommonRouter router = (CommonRouter) ((com.quavenor.profile.account.delete.requested.di.DeleteRequestedModule.RouterProvider) this.provider).get();
                return new TournamentAnalyticsEvents(router);
        }
    }
}
