/*
 * Adapts function objects in target to RxJava's Function by casting each result to the type its
 * selector expects. Case 8 instead turns the position list in target into a map from each position
 * to the error message. invoke forwards to apply, so the same instance serves both call styles.
 */
package app.functions3

import app.emailconfirm.di.SwitchedCallback
import app.lambdas2.FunctionRef6
import app.positions.PositionListProvider
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.MarginTpslViewModel
import java.math.BigDecimal

// Mapper that forwards to the function in [target]; [selector] picks the case.
class DispatchMapper(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Selectors 1, 4 and 5 share FunctionRef6, and 3, 6 and 7 share SwitchedCallback; they differ
     * only in the result cast. Any unlisted selector uses PositionListProvider.
     */
    override fun apply(p1: Any?): Any? {
        when (selector) {
            0 -> return (target as (Any?) -> Any?).invoke(p1) as BigDecimal
            1 -> return (target as FunctionRef6).invoke(p1) as io.reactivex.SingleSource<*>
            2 -> return (target as ClickAction).invoke(p1) as org.reactivestreams.Publisher<*>
            3 -> return (target as SwitchedCallback).invoke(p1) as io.reactivex.SingleSource<*>
            4 -> {
                val companion = MarginTpslViewModel.Companion
                return (target as FunctionRef6).invoke(p1) as BigDecimal
            }
            5 -> return (target as FunctionRef6).invoke(p1) as Unit
            6 -> return (target as SwitchedCallback).invoke(p1) as Pair<*, *>
            7 -> return (target as SwitchedCallback).invoke(p1) as List<*>
            8 -> {
                // Case 8 takes the error as its argument and the positions from target.
                val throwable = p1 as Throwable
                val companion = TradingBloc.Companion
                // Maps every position to the error message.
                val map = LinkedHashMap<Any?, Any?>()
                for (next in target as List<*>) {
                    val position = next as Position
                    // A null message becomes an empty string. A position that repeats keeps a
                    // single entry, and the LinkedHashMap preserves first-insertion order.
                    map.put(position, throwable.message ?: "")
                }
                return map
            }
            else -> return (target as PositionListProvider).invoke(p1) as List<*>
        }
    }

    /** Same as [apply], for callers that call the mapper as a function. */
    operator fun invoke(p1: Any?): Any? = apply(p1)
}
