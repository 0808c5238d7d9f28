/*
 * Supplies a comparator that orders TradingExpiration values by getExpirationTime through
 * Comparisons.compare. The expiration schedule in TrendingAssetsCallable is sorted with it after
 * specials are appended to the regular ranges.
 */
package app.trading.popular

import app.comparison.Comparisons
import com.google.common.collect.Ordering
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

object TradingExpirationComparators {

    @JvmField
    val byExpiration: Comparator<TradingExpiration> = Comparator { tradingExpiration: TradingExpiration, tradingExpiration2: TradingExpiration ->
        Comparisons.compare(tradingExpiration.getExpirationTime(), tradingExpiration2.getExpirationTime())
    }

    init {
        object : Ordering<TradingExpiration>() {
            override fun compare(left: TradingExpiration, right: TradingExpiration): Int {
                return byExpiration.compare(left, right)
            }
        }
    }
}
