/*
 * Three-argument factory switched by kind: 0 builds a TpslEmptyMarkupUpdater, and any other kind
 * passes all three arguments to a BuyFunction receiver.
 */
package tpsl.ui

import app.functions.TriFunction
import buy.BuyFunction
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.tpsl.TpslViewModel

class TpslFactory(
    val receiver: Any?,
    val kind: Int) : TriFunction<Any?, Any?, Any?, Any> {

    override fun apply(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            // Argument order matters here: p1 is the currency, p2 the amount and p3 the asset.
            0 -> TpslEmptyMarkupUpdater(receiver as TpslViewModel, p1 as Currency, p3 as Asset, p2 as Double)
            else -> (receiver as BuyFunction).invoke(p1, p2, p3)
        }
    }
}
