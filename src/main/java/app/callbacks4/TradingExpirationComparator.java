/*
 * Orders TradingExpiration objects by their getTime values through ComparisonUtils.compareValues,
 * placing null entries after all non-null ones and treating two nulls as equal. For example,
 * sorting [null, a] yields [a, null] because compare(null, a) returns 1.
 */
package app.callbacks4;

import comparisons.ComparisonUtils;

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration;

import java.util.Comparator;

public final class TradingExpirationComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        TradingExpiration tradingExpiration = (TradingExpiration) t;
        TradingExpiration tradingExpiration2 = (TradingExpiration) t2;
        int i = 0;
        if (tradingExpiration == null || tradingExpiration2 == null) {
            if (tradingExpiration == null && tradingExpiration2 != null) {
                i = 1;
            } else if (tradingExpiration != null && tradingExpiration2 == null) {
                i = -1;
            }
        } else {
            i = ComparisonUtils.compareValues(tradingExpiration.getTime(), tradingExpiration2.getTime());
        }
        return i;
    }
}
