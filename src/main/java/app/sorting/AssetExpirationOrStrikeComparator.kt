/*
 * Compares two different kinds of value, chosen by sortType. With 0, Asset values are ordered
 * ascending by expiration. Any other sortType orders nullable Strike values descending by value.
 */
package app.sorting

import app.asset.Asset
import app.util.PatternConstants
import com.quavenor.core.microservices.trading.response.instrument.Strike

class AssetExpirationOrStrikeComparator(private val sortType: Int) : Comparator<Any?> {
    override fun compare(a1: Any?, a2: Any?): Int = when (sortType) {
        0 -> (a1 as Asset).expiration.compareTo((a2 as Asset).expiration)
        else -> {
            val s1 = a1 as Strike?
            val s2 = a2 as Strike?
            when {
                s1 != null && s2 != null -> {
                    val pattern = PatternConstants.pattern
                    // Descending by strike value
                    s2.value.compareTo(s1.value)
                }
                // A null strike sorts before a non-null one, and two nulls compare equal.
                s2 == null && s1 != null -> 1
                s2 != null && s1 == null -> -1
                else -> 0
            }
        }
    }
}
