/*
 * Wraps an untyped one-argument function so it can serve as a Mapper or a Predicate. apply casts
 * function to the callable type that kind names, invokes it on the value, and casts the result to
 * the type that kind expects before returning it. test ignores kind and treats function as a
 * Selector. Nothing is cached or shared, so each call invokes function anew.
 */
package app.dispatch

import asset.AssetResolver
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.ExistedTpsl
import factory.ObservableFactory
import functions.Mapper
import functions.Predicate
import mapper.ResultMapper
import reactive.Observable2
import result.Result
import stream.Event2
import stream.Selector

/**
 * kind decides which concrete class function is cast to, so kind and function must match or apply
 * throws ClassCastException. Kind 6 (the assets open at a time, [app.milalor.AssetsAtTimeMapper])
 * gives the map its reader casts the result to; the else branch expects an ObservableFactory.
 */
class FunctionAdapter(val function: Function1<Any?, Any?>, val kind: Int) : Mapper<Any, Any>, Predicate<Any> {

    /**
     * Both casts happen on every call, so a mismatched function or a result of another type fails
     * only when a value arrives. Every target type is non-null, so a null result throws instead of
     * passing through.
     */
    override fun apply(value: Any): Any {
        when(kind) {
            0 -> {
                return ((function as MappingFunction)(value) as List<*>)
            }
            1 -> {
                return ((function as ResultMapper).invoke(value) as Result)
            }
            2 -> {
                return ((function as MappingFunction)(value) as ExistedTpsl)
            }
            3 -> {
                return ((function as MappingFunction)(value) as Boolean)
            }
            4 -> {
                return ((function as Selector).invoke(value) as Event2)
            }
            5 -> {
                return ((function as MappingFunction)(value) as Boolean)
            }
            6 -> {
                return ((function as ObservableFactory).invoke(value) as Map<*, *>)
            }
            7 -> {
                return ((function as MappingFunction)(value) as Position)
            }
            8 -> {
                return ((function as AssetResolver).invoke(value) as Asset)
            }
            9 -> {
                return ((function as ResultMapper).invoke(value) as Result)
            }
            10 -> {
                return ((function as MappingFunction)(value) as List<*>)
            }
            11 -> {
                return ((function as ObservableFactory).invoke(value) as Observable2<*>)
            }
            12 -> {
                return ((function as MappingFunction)(value) as kotlin.Pair<*,*>)
            }
            13 -> {
                return ((function as MappingFunction)(value) as Boolean)
            }
            14 -> {
                return ((function as ObservableFactory).invoke(value) as Observable2<*>)
            }
            else -> {
                // Kinds 11 and 14, and every kind outside 0 to 14 (negatives included), run this
                // same ObservableFactory path.
                return ((function as ObservableFactory).invoke(value) as Observable2<*>)
            }
        }
    }

    /**
     * test never consults kind, so an adapter used as a Predicate must wrap a Selector that
     * returns Boolean, whatever its kind.
     */
    override fun test(value: Any): Boolean =
        ((function as Selector).invoke(value) as Boolean)

}
