/*
 * Adapts a wrapped target to mapper, double-function and condition callbacks. apply picks the
 * target type and result cast by kind. invoke and test ignore kind and require target to be a
 * Double-to-Double function and a UserFunction respectively.
 */
package app.dispatch

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import com.quavenor.core.LazyString
import details.DetailFunction
import queries.QueryFunction
import quotes.QuoteValueFunction
import selectors.PairSelector
import streams.Condition
import streams.DataStream
import streams.Mapper
import trades.TradeValue
import users.UserFunction

// kind selects which wrapped function the target is treated as.
class ValueMapper(val target: Any?, val kind: Int) : Mapper, DoubleFunction, Condition {

    override fun apply(o: Any): Any? {
        val target = this.target
        return when (kind) {
            // Kinds 2, 6, 10, 12 and up, and negatives fall to the else branch and cast the result
            // to LazyString. Kind 9 returns the QueryFunction result uncast.
            0 -> (target as AssetLookup).invoke(o) as Int?
            1 -> (target as DetailFunction).invoke(o) as List<*>?
            3 -> (target as PairSelector).invoke(o) as Pair<*, *>?
            4 -> (target as DetailFunction).invoke(o) as Double?
            5 -> (target as DetailFunction).invoke(o) as Long?
            7 -> (target as DetailFunction).invoke(o) as String?
            8 -> (target as QueryFunction).invoke(o) as DataStream<*>?
            9 -> (target as QueryFunction).invoke(o)
            11 -> (target as QuoteValueFunction).invoke(o) as TradeValue?
            else -> (target as QueryFunction).invoke(o) as LazyString?
        }
    }

    override fun invoke(double: Double): Double {
        // At runtime the cast checks only that target is a Function1, so a wrong parameter type
        // fails only when the function is called.
        @Suppress("UNCHECKED_CAST")
        return (target as (Double) -> Double)(double)
    }

    override fun test(o: Any): Boolean {
        return (target as UserFunction).invoke(o) as Boolean
    }
}
