/*
 * Adapts one wrapped function object to RxJava's Function, Predicate, BiPredicate and
 * SingleOnSubscribe interfaces, so one class can stand in for several callback shapes. apply and
 * the one-argument test pick the target type by kind. The two-argument test and subscribe ignore
 * kind and cast target to a fixed type. A target that does not match the type its entry point
 * expects throws ClassCastException on that call.
 */
package app.zenmerio.lambdas

import app.binarystate.BinaryStateFunction
import app.callbacks.FilterFunction
import app.callbacks.SendCallback
import app.callbacks4.Provider
import app.callbacks6.MixedCallbackFunction
import app.callbacks7.DispatchFunction
import app.router.PositionTabFilter
import app.consumers.ConsumerAdapter
import app.dispatch.MappingFunction2
import app.predicates.BiPredicateFunction
import app.results.ResultFunction
import app.sources.CoreSource
import com.quavenor.bloc.trading.TradingTask

/** Forwards each call to the wrapped [target], chosen by [kind]. */
class DelegatingFunction(
    val target: Any,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Predicate<Any>, io.reactivex.functions.BiPredicate<Any, Any>, io.reactivex.SingleOnSubscribe<Any> {
    /**
     * Kinds 5 to 8, and any kind not listed, fall through to MixedCallbackFunction.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        0 -> (target as DispatchFunction).invoke(p0)
        1 -> (target as DispatchFunction).invoke(p0)
        2 -> (target as ResultFunction).invoke(p0)
        3 -> (target as MixedCallbackFunction).invoke(p0)
        4 -> (target as MappingFunction2).invoke(p0)
        9 -> (target as BinaryStateFunction).invoke(p0)
        10 -> (target as MixedCallbackFunction).invoke(p0)
        // A p0 that is not a List throws ClassCastException here.
        11 -> (target as PositionTabFilter).invoke(p0 as List<Nothing>)
        12 -> (target as DispatchFunction).invoke(p0)
        else -> (target as MixedCallbackFunction).invoke(p0)
    }

    /**
     * Runs when the Single is subscribed and bridges the task's request into it. Both callbacks
     * receive the emitter and the task.
     */
    override fun subscribe(emitter: io.reactivex.SingleEmitter<Any>) {
        val task = target as TradingTask<*>
        val onSuccess = ConsumerAdapter(CoreSource(3, emitter, task), 8)
        val onError = SendCallback(Provider(5, emitter, task), 11)
        task.request.subscribe(onSuccess, onError)
    }

    override fun test(p0: Any, p1: Any): Boolean {
        // A non-Boolean result from the target throws ClassCastException.
        return (target as BiPredicateFunction).invoke(p0, p1) as Boolean
    }

    override fun test(p0: Any): Boolean {
        return when (kind) {
            // Kind 6 and every other kind take the same MixedCallbackFunction path.
            5 -> (target as FilterFunction).invoke(p0) as Boolean
            6 -> (target as MixedCallbackFunction).invoke(p0) as Boolean
            else -> (target as MixedCallbackFunction).invoke(p0) as Boolean
        }
    }
}
