/*
 * Dagger provider that builds a new CashbackAnalyticsImpl on every get() call. It first pulls an
 * Analytics instance from the wrapped component provider and passes it to the constructor.
 */
package app.analytics;

import app.events.Analytics;

import cashback.di.CashbackComponent;

import com.quavenor.cashback.data.analytics.CashbackAnalyticsImpl;

public final class CashbackAnalyticsProvider implements dagger.internal.Provider {
    public final CashbackComponent.AnalyticsProvider analyticsProvider;

    public CashbackAnalyticsProvider(CashbackComponent.AnalyticsProvider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        Analytics events = (Analytics) this.analyticsProvider.get();
        return new CashbackAnalyticsImpl(events);
    }
}
