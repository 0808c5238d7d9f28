/*
 * Turns a balance record into a Flowable that emits its amount once, or an empty Flowable when the
 * amount is null; any non-BalanceData input fails the cast.
 */
package app.functions9

import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.internal.operators.flowable.FlowableEmpty
import streams.DataStream

class BalanceToAmountMapper : Function1<Any, Any?> {
    override fun invoke(it: Any): Any {
        val balance = it as BalanceData
        val amount = balance.balance.amount
        // An empty stream when there is no remaining amount
        return if (amount != null) {
            io.reactivex.Flowable.just(amount)
        } else {
            FlowableEmpty.INSTANCE
        }
    }
}
