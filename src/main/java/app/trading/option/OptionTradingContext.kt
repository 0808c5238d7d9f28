package app.trading.option

import app.callbacks7.InstrumentFormatter
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instruments.StrikeOption
import deals.DealLimits

/** What the strike option panel works with: deal limits, the formatter of its texts and the quote helper. */
open class OptionTradingContext(
    val dealLimits: DealLimits,
    val formatter: InstrumentFormatter,
    val quotesHelper: QuotesHelper = QuotesHelper(),
) {

    class QuotesHelper {
        /** The spread of [quote] (ask less bid), or null without a quote. */
        fun calculateSpread(instrument: StrikeOption, quote: OptionQuote?): Double? =
            quote?.takeIf { OptionQuote.isQuoteAvailable(it) }?.let { it.ask - it.bid }
    }

    companion object {
        /** A direction can be traded while its quote is available. */
        @JvmStatic
        fun isQuoteEnabled(quote: OptionQuote?): Boolean = OptionQuote.isQuoteAvailable(quote)

        /**
         * The quote that the price and profit are shown for: the strike's own quote when available,
         * else the opposite one; none without a strike.
         */
        @JvmStatic
        fun findNearestQuote(strike: Strike?, quote: OptionQuote?, oppositeQuote: OptionQuote?): OptionQuote? {
            if (strike == null) return null
            return quote?.takeIf { isQuoteEnabled(it) } ?: oppositeQuote?.takeIf { isQuoteEnabled(it) }
        }
    }
}
