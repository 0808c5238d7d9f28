package app.currency

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * Puts the latest quotes of all invest assets together with the [currency] they are shown in:
 * kind 2 (the only kind built) takes the list of (asset, quote) pairs and gives
 * Pair(currency, quote by asset).
 */
class CurrencyTotalFunction(val currency: Currency, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> Pair(currency, (p1 as List<*>).associate { item ->
            val (asset, quote) = item as Pair<*, *>
            asset as Asset to quote as MarkupQuote
        })
        else -> throw IllegalStateException("Unknown currency total function kind $kind")
    }
}
