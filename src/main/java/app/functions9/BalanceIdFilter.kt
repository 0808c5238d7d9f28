/*
 * Turns a list of BalanceData into a Maybe holding the amount of the entry whose balance info id
 * equals balanceId.
 */
package app.functions9

import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Maybe

class BalanceIdFilter(private val balanceId: Long) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        p1 as List<*>
        // The first match wins when ids repeat; an element that is not BalanceData throws
        // ClassCastException in the lambda.
        val foundBalance = p1.find { (it as BalanceData).balanceInfo.id == balanceId } as BalanceData?
        return if (foundBalance != null) {
            Maybe.just(foundBalance.amount)
        } else {
            Maybe.empty()
        }
    }

}
