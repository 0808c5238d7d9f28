/*
 * Bundles seven two-argument operations selected by arity. Most compare fields of two objects and
 * return a Boolean. Arity 1 returns a new set with an instrument type added, and the last branch
 * returns a new map without the entry keyed by the position's id.
 */
package viewmodel

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.portfolio.position.Position

class EqualityComparator(val arity: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (arity) {
        0 -> {
            (first as BinaryOption).selectedExpiration == (second as BinaryOption).selectedExpiration
        }
        // The set plus operator builds a new set; if the type is already present, the result holds
        // the same elements.
        1 -> {
            (first as Set<Any?>) + (second as InstrumentType)
        }
        2 -> {
            (first as BalanceData).balance.id.toLong() == (second as BalanceData).balance.id.toLong()
        }
        3 -> {
            val timeSync = first as Long
            // This is true when the candle is less than 3000 behind timeSync. For example, 10000
            // and 8000 give 2000, so true; a candle newer than timeSync gives a negative
            // difference and is also true.
            timeSync - (second as Candle).time < 3000L
        }
        4 -> {
            val hasUnreadBenefitsBanner = first as Boolean
            val hasUnreadLeaderboardTop = second as Boolean
            hasUnreadBenefitsBanner || hasUnreadLeaderboardTop
        }
        5 -> {
            (first as BalanceData).balance.name == (second as BalanceData).balance.name
        }
        else -> {
            (first as Map<Any?, Any?>) - (second as Position).id
        }
    }
}
