/*
 * Adapts a FunctionHolder to the predicate, mapper and bi-consumer interfaces, with kind choosing
 * the concrete function type to cast to. apply and test each handle their own set of kinds and
 * send any other kind to a fallback type. accept ignores kind entirely. A kind that does not match
 * the held function throws ClassCastException at call time.
 */
package app.callbacks4

import app.callbacks3.KeyFilterFunction
import app.callbacks5.ChangeActionHandler
import app.chat.ui2.ChatStreamFunction
import app.deposit.complete.BalanceLookupFunction
import app.instruments.functions.ExpirationMatchLambda
import app.lambdas.FunctionHolder
import app.portfolio.PortfolioItemFunction
import app.portfolio.deals.ClosedDealsLoadCallback
import app.reactive.BiConsumerAction
import app.reactive.Mapper
import app.reactive.Predicate
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.InstrumentMapper
import app.ui.callbacks2.ErrorAndMapLambda
import operationhistory.ui.UnavailableAssetsTriple

class MultiFunctionAdapter(
    val function: FunctionHolder,
    val kind: Int
) : Predicate<Any>, Mapper<Any, Any?>, BiConsumerAction<Any?, Any?> {

    /**
     * Kinds 1 and 11 both run ErrorAndMapLambda. Kinds such as 0, 5, 7, 8 and 9 fall to
     * PortfolioItemFunction.
     */
    override fun apply(value: Any): Any? =
        when (kind) {
            1 -> (function as ErrorAndMapLambda).invoke(value)
            2 -> (function as ExpirationMatchLambda).invoke(value as Pair<InstrumentMapper, List<MarginInstrumentData>>)
            3 -> (function as BalanceLookupFunction).invoke(value)
            4 -> (function as UnavailableAssetsTriple).invoke(value as Map<*, *>)
            6 -> (function as ActionFunction4).invoke(value)
            10 -> (function as ChatStreamFunction).invoke(value)
            11 -> (function as ErrorAndMapLambda).invoke(value)
            else -> (function as PortfolioItemFunction).invoke(value)
        }
    
    /**
     * Whatever the kind, the holder must be a ClosedDealsLoadCallback. The first argument is cast
     * to a position list, and the second to a Throwable that may be null.
     */
    override fun accept(first: Any?, second: Any?) {
        (function as ClosedDealsLoadCallback).invoke(first as List<com.quavenor.portfolio.position.Position>, second as Throwable?)
    }
    
    /**
     * The function's result is cast to Boolean, so a non-Boolean result throws. Kinds without a
     * branch here use ErrorAndMapLambda.
     */
    override fun test(value: Any): Boolean {
        return when (kind) {
            0 -> (function as ActionFunction4).invoke(value) as Boolean
            5 -> (function as ChangeActionHandler).invoke(value) as Boolean
            8 -> (function as KeyFilterFunction).invoke(value) as Boolean
            else -> (function as ErrorAndMapLambda).invoke(value) as Boolean
        }
    }
}
