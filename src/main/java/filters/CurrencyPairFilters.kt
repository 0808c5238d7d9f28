package filters

import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse

/**
 * Lets through only the exchange rates of one currency pair: [baseCurrency] to [quoteCurrency].
 * [kind] tags the call site (1: the rate events of the exchange rate stream).
 */
class CurrencyPairFilters(
    @JvmField val kind: Int,
    @JvmField val baseCurrency: String,
    @JvmField val quoteCurrency: String,
) : (ExchangeRateResponse) -> Boolean {
    override fun invoke(rate: ExchangeRateResponse): Boolean =
        rate.baseCurrency == baseCurrency && rate.quoteCurrency == quoteCurrency
}
