/*
 * Compares either assets or expirations, chosen by sortType. With 0, Asset values are ordered
 * ascending by getRank. Any other sortType orders nullable TradingExpiration values.
 */
package app.sorting

import app.asset.Asset
import app.util.ComparisonUtils
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

class AssetOrExpirationComparator(private val sortType: Int) : Comparator<Any?> {
    override fun compare(a1: Any?, a2: Any?): Int = when (sortType) {
        0 -> (a1 as Asset).getRank().compareTo((a2 as Asset).getRank())
        else -> {
            val e1 = a1 as TradingExpiration?
            val e2 = a2 as TradingExpiration?
            when {
                // Nulls sort last: a null expiration counts as greater than a non-null one, and
                // two nulls are equal.
                e1 == null || e2 == null -> when {
                    e1 == null && e2 != null -> 1
                    e1 != null && e2 == null -> -1
                    else -> 0
                }
                else -> {
                    // Non-null expirations compare by d() first and fall back to e() only when the
                    // d() values tie.
                    val cmp = ComparisonUtils.compare(e1.d(), e2.d())
                    if (cmp != 0) cmp else {
                        ComparisonUtils.compare(e1.e(), e2.e())
                    }
                }
            }
        }
    }
}
