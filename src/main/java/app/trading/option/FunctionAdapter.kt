/*
 * Exposes a Kotlin three-argument function as a TriFunction, and kind picks which concrete
 * function type it is cast to.
 */
package app.trading.option

import app.optional.OptionalQuoteFactory
import app.rxfunctions.TriFunction
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.instruments.StrikeOption
import java.math.BigDecimal
import kotlin.jvm.functions.Function3

internal class FunctionAdapter(private val function: Function3<*, *, *, *>, private val kind: Int) : TriFunction<Any, Any, Any, Any?> {

    /**
     * Kind 0 casts the arguments for StrikeOptionFactory, and every other kind passes them untyped
     * to OptionalQuoteFactory.
     */
    override fun apply(p0: Any, p1: Any, p2: Any): Any? =
        when(kind) {
            0 -> (function as StrikeOptionFactory).invoke(p0 as BigDecimal, p1 as AvailableBalanceData, p2 as StrikeOption)
            else -> (function as OptionalQuoteFactory).invoke(p0, p1, p2)
        }
}
