/*
 * Wraps a Kotlin function value so it can be used as an RxJava Function or BiPredicate, with type
 * choosing the expected function class and result type. apply casts the wrapped function, invokes
 * it with the item and casts its result, so a mismatched function or result fails with
 * ClassCastException at the call site rather than further down the stream. test passes both values
 * to the wrapped function and reads its result as a Boolean.
 */
package app.callbacks2

import app.callbacks4.InstrumentLambda
import app.compose.ActionLambda
import app.pendingorders.PendingOrdersFilterFunction
import callbacks.BiPredicateFunction
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.core.util.Optional
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrdersResponse
import com.quavenor.tpsl.ExistedTpsl
import phoneconfirmation.ExpirationState
import invest.deal.PipelineMapper
import mappers.ObservableMapper

class FunctionAdapter2(@JvmField val function: Function<*>, @JvmField val type: Int) : io.reactivex.functions.Function<Any,Any?>, io.reactivex.functions.BiPredicate<Any,Any> {
    override public fun apply(p0: Any): Any? {
        when (type) {
            (11) -> {
                return (function as PipelineMapper).invoke(p0) as AssetPhase
            }
            (1) -> {
                return (function as InstrumentLambda).invoke(p0) as Unit
            }
            (9) -> {
                return (function as InstrumentLambda).invoke(p0) as org.reactivestreams.Publisher<*>
            }
            (0) -> {
                return (function as DispatchFunction).invoke(p0) as ExistedTpsl
            }
            (4) -> {
                return (function as DispatchFunction).invoke(p0) as Boolean
            }
            (3) -> {
                // Unlike the other branches, this one casts the input rather than the result and
                // passes it on as an EllaTorOrdersResponse.
                return (function as PendingOrdersFilterFunction).invoke(p0 as EllaTorOrdersResponse)
            }
            (5) -> {
                return (function as ActionLambda).invoke(p0) as Pair<*, *>
            }
            (6) -> {
                return (function as PipelineMapper).invoke(p0) as org.reactivestreams.Publisher<*>
            }
            (7) -> {
                return (function as ObservableMapper).invoke(p0) as io.reactivex.SingleSource<*>
            }
            (10) -> {
                return (function as ActionLambda).invoke(p0) as ExpirationState
            }
            (2) -> {
                return (function as ActionLambda).invoke(p0) as Optional<*>
            }
            (12) -> {
                (function as PipelineMapper).invoke(p0)
                throw NullPointerException()
            }
            else -> {
                // Any type not listed above, including negatives, treats the function as an
                // ActionLambda and expects a Publisher back.
                return (function as ActionLambda).invoke(p0) as org.reactivestreams.Publisher<*>
            }
        }
    }

    override fun test(a: Any, b: Any): Boolean = (function as BiPredicateFunction)(a, b) as Boolean
}
