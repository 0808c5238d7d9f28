/*
 * Adapts one wrapped target to three callback shapes: a form input collector, a one-argument
 * mapper and a two-argument condition. Each entry point casts target to the type it needs, so an
 * instance works only through the methods that match what it was built with, and any other call
 * throws ClassCastException. When collecting, target is the map key. When mapping, kind picks the
 * target type. When testing, target is a MatchCheck.
 */
package app.dispatch

import bindings.StreamBinding
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.util.Optional
import com.quavenor.withdrawal.method.constructor.usecases.InputCollector
import features.FeatureState
import filters.FilterIndexFunction
import forms.FormField
import handlers.StreamHandler
import markets.MarketStreamFunction
import quotes.QuoteStateFunction
import selectors.MatchCheck
import streams.DataStream
import streams.Mapper
import streams.PairCondition
import texts.TextFunction
import trades.TradeState
import com.quavenor.asset.markup.MarkupCalculator
import java.util.HashMap

// kind selects which wrapped function the target is treated as.
class FormFieldCollector(val target: Any?, val kind: Int) : Mapper, PairCondition, InputCollector {

    override fun collect(field: FormField, into: HashMap<Any, Any>) {
        val value = field.value
        // Here target must be a String. A later field collected under the same key replaces the
        // earlier value in the map.
        into.put(target as String, value)
    }

    override fun apply(o: Any): Any? {
        val target = this.target
        return when (kind) {
            // Kinds 0, 1, 3, 4, 7, 8 and every unlisted kind (9, 15 and up, negatives) treat
            // target as a ResultMapper. Each result cast checks only the type: null passes
            // through, and a wrong type throws ClassCastException.
            0 -> (target as ResultMapper).invoke(o) as MarkupCalculator?
            1 -> (target as ResultMapper).invoke(o) as Balance?
            2 -> (target as StreamHandler).invoke(o) as DataStream<*>?
            3 -> (target as ResultMapper).invoke(o) as Boolean?
            4 -> (target as ResultMapper).invoke(o) as FeatureState?
            5 -> (target as StreamBinding).invoke(o) as DataStream<*>?
            6 -> (target as MarketStreamFunction).invoke(o) as DataStream<*>?
            7 -> (target as ResultMapper).invoke(o) as Optional<*>?
            8 -> (target as ResultMapper).invoke(o) as List<*>?
            10 -> (target as StreamHandler).invoke(o) as TradeState?
            11 -> (target as QuoteStateFunction).invoke(o) as TradeState?
            12 -> (target as FilterIndexFunction).invoke(o) as Int?
            13 -> (target as StreamBinding).invoke(o) as DataStream<*>?
            14 -> (target as TextFunction).invoke(o) as String?
            else -> (target as ResultMapper).invoke(o) as Function1<*, *>?
        }
    }

    /**
     * The MatchCheck result is cast to a non-null Boolean, so a null result throws.
     */
    override fun test(p0: Any, p1: Any): Boolean {
        return (target as MatchCheck).invoke(p0, p1) as Boolean
    }
}
