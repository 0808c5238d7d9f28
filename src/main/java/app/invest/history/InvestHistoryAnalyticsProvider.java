/*
 * Builds a new InvestHistoryAnalytics on each get(). It asks the injected analytics provider for
 * its tracker at that moment, so the tracker is looked up per call and not once at construction.
 */
package app.invest.history;

import analytics.Analytics;

import com.quavenor.invest.history.InvestHistoryAnalytics;

import investdi.InvestComponent;

import provider.Provider;

public final class InvestHistoryAnalyticsProvider implements Provider {
    public final InvestComponent.AnalyticsProvider trackerProvider;

    public InvestHistoryAnalyticsProvider(InvestComponent.AnalyticsProvider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        return new InvestHistoryAnalytics((Analytics) this.trackerProvider.get());
    }
}
