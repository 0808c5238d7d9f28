/*
 * Exposes one delegate through several functional interfaces: a mapper, a one- and two-argument
 * predicate, an OkHttp event listener factory and an input validator. Each interface method casts
 * the delegate to the type it expects, and `kind` only changes what apply casts the delegate and
 * its result to. Pairing a delegate with the wrong interface or kind throws ClassCastException.
 */
package app.dispatch4

import amount.AmountErrorSource
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.withdrawal.method.constructor.usecases.AmountInputError
import com.quavenor.withdrawal.method.constructor.usecases.InputError
import comparison.ItemComparator
import conversion.ConversionFunction
import filtering.ItemFilter
import functions.BiPredicate
import functions.Mapper
import functions.Predicate
import ellevel.PendingValueMapper
import mapping.ValueFunction
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory
import outcome.Result
import reactive.Observable2
import results.ResultFunction
import selection.SelectorFunction

class DelegatingAdapter(
    val delegate: Any?,
    val kind: Int,
) : Mapper<Any, Any>,
    Predicate<Any>,
    BiPredicate<Any, Any>,
    EventListener.Factory,
    InputError {

    override fun errorFor(input: String): LazyString? =
        ((delegate as AmountInputError) as AmountErrorSource).errorFor(input.toBigDecimalOrNull())

    override fun apply(p0: Any): Any =
        when (kind) {
            0 -> (delegate as MapFunction).invoke(p0) as Observable2<*>
            1 -> (delegate as MapFunction).invoke(p0) as Pair<*, *>
            2 -> (delegate as ConversionFunction).invoke(p0) as Result<*>
            4 -> (delegate as MapFunction).invoke(p0) as Pair<*, *>
            6 -> (delegate as SelectorFunction).invoke(p0) as Function1<*, *>
            7 -> (delegate as ValueFunction).invoke(p0) as Double
            8 -> (delegate as ValueFunction).invoke(p0) as Map<*, *>
            9 -> (delegate as MapFunction).invoke(p0) as Result<*>
            10 -> (delegate as ResultFunction).invoke(p0) as Result<*>
            11 -> (delegate as ValueFunction).invoke(p0) as Double
            12 -> (delegate as PendingValueMapper).invoke(p0) as String
            13 -> (delegate as MapFunction).invoke(p0) as Observable2<*>
            15 -> (delegate as MapFunction).invoke(p0) as Asset
            else -> (delegate as MapFunction).invoke(p0) as Result<*>
        }

    override fun create(call: Call): EventListener =
        (delegate as EventListener).asFactory().create(call)

    override fun test(p0: Any, p1: Any): Boolean =
        (delegate as ItemComparator).invoke(p0, p1) as Boolean

    override fun test(p0: Any): Boolean =
        (delegate as ItemFilter).invoke(p0) as Boolean
}
