package app.functions3

import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import java.math.BigDecimal

/**
 * Converts an amount with each exchange rate it is given; [kind] picks the conversion. Kind 0: the
 * quantity ([payload]) of the margin asset ([context]) of a quantity input ([owner]) is converted
 * with the rate from the asset's left currency into the balance currency, and paired with that
 * currency, looked up by name on the background scheduler (empty when unknown).
 */
class RateFunction(
    private val owner: Any,
    private val context: Any?,
    private val kind: Int,
    private val payload: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val rate = p1 as ExchangeRateResponse
            val viewModel = owner as QuantityViewModel
            val asset = context as MarginAsset
            // One unit of the left currency is worth rate units of the balance currency.
            val converted = (payload as BigDecimal).multiply(rate.getRate()).toDouble()
            val currencyName = rate.quoteCurrency ?: asset.currencyLeft
            viewModel.currencyRepository.getCurrency(currencyName)
                .subscribeOn(RxSchedulers.background)
                .map { Pair(converted, it.value) }
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
