package app.functions3

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel

/**
 * Case 0: for the balance's currency, the stream of the rate of one unit of [asset]'s base
 * currency (the left one of the pair) in that currency, from the model's quote source. A new
 * balance currency replaces the stream (it is used through switchMap).
 */
class ForexQuantitySwitcher(
    val kind: Int,
    val asset: MarginAsset,
    val model: QuantityViewModel,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val currency = p1 as Currency
            model.quoteSource.observeRate(asset.currencyLeft, currency.name).map { it.rate }
        }
        else -> throw IllegalArgumentException("No forex quantity stream of kind $kind")
    }
}
