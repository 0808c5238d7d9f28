/*
 * Forwards one value to a delegate as an RxJava mapper or predicate, casting the delegate and the
 * result to types picked by caseIndex; mismatched types throw ClassCastException.
 */
package app.deposit

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.Optional
import com.quavenor.portfolio.position.Order
import app.callbacks5.RxDispatchCallbackOne
import app.functions2.SwitchFunction
import mappers.FilterFunction
import app.functions8.MappingFunction
import app.navigation2.RetryPolicy
import app.functions10.SwitchFunction2

/** Rx mapper and predicate that forwards to a delegate chosen by [caseIndex]. */
class SwitchPredicateMapper(
    private val delegate: Any?,
    private val caseIndex: Int,
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any> {
    override fun apply(p1: Any): Any = when (caseIndex) {
        0 -> (delegate as RxDispatchCallbackOne).invoke(p1) as Function1<*, *>
        1 -> (delegate as FilterFunction).invoke(p1) as Boolean
        2 -> (delegate as RetryPolicy).invoke(p1) as Function1<*, *>
        3 -> (delegate as MappingFunction).invoke(p1) as Pair<*, *>
        4 -> (delegate as SwitchFunction).invoke(p1) as String
        5 -> (delegate as SwitchFunction2).invoke(p1) as io.reactivex.SingleSource<*>
        6 -> (delegate as RxDispatchCallbackOne).invoke(p1) as org.reactivestreams.Publisher<*>
        7 -> (delegate as SwitchFunction2).invoke(p1) as Optional<*>
        8 -> (delegate as RxDispatchCallbackOne).invoke(p1) as Currency
        9 -> (delegate as FilterFunction).invoke(p1) as Boolean
        // Pairs the order with the error's message, using an empty string when the message is
        // null; index 10 and any unlisted value reach the Publisher branch below.
        11 -> Pair(delegate as Order, (p1 as Throwable).message ?: "")
        else -> (delegate as SwitchFunction).invoke(p1) as org.reactivestreams.Publisher<*>
    }

    override fun test(p1: Any): Boolean = when (caseIndex) {
        // Only index 10 treats the delegate as a plain function; every other index, including
        // those that apply uses for other delegate types, expects an RxDispatchCallbackOne.
        10 -> (delegate as (Any?) -> Any?).invoke(p1) as Boolean
        else -> (delegate as RxDispatchCallbackOne).invoke(p1) as Boolean
    }
}
