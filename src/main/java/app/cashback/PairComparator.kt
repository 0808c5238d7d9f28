/*
 * Two-argument predicate chosen by type: 0 checks two BalanceData for equal balance, and any other
 * type is true only for x true and y false.
 */
package app.cashback

import com.quavenor.core.data.mediators.BalanceData

class PairComparator(val type: Int) : Function2<Any, Any, Any> {
    override fun invoke(x: Any, y: Any): Any {
        return when (this.type) {
            0 -> (x as BalanceData).balance == (y as BalanceData).balance
            else -> (x as Boolean) && !(y as Boolean)
        }
    }
}
