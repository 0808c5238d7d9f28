/*
 * A single shared provider, held in InstanceHolder.INSTANCE, whose get() builds a new
 * InvestHistoryAnalyticsHolder on every call, so no two callers receive the same holder.
 */
package app.invest.history;

import provider.Provider;

public final class InvestHistoryAnalyticsHolderProvider implements Provider {
    public static final class InstanceHolder {
        public static final InvestHistoryAnalyticsHolderProvider INSTANCE = new InvestHistoryAnalyticsHolderProvider();
    }

    @Override
    public final Object get() {
        return new InvestHistoryAnalyticsHolder();
    }
}
