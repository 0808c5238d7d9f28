/*
 * Applies a newly received quote pair for one strike option to an OptionState. It updates the
 * trade flags, spread, investment, profit percent and stored quotes, and leaves amount, balance
 * and limits as they were.
 */
package app.trading.option

import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instruments.StrikeOption
import app.callbacks7.OptionState

internal class QuotePairStateUpdate(
    private val service: OptionTradingContext,
    private val instrument: StrikeOption,
    private val quote: OptionQuote?,
    private val oppositeQuote: OptionQuote?,
    private val asset: Asset
) : (OptionState) -> OptionState {

    override fun invoke(state: OptionState): OptionState {
        val spread = service.quotesHelper.calculateSpread(instrument, quote)
        val formattedQuotes = spread?.let { service.formatter.formatSpread(it.toDouble(), asset) }

        // When no nearest quote is found, investment and profitPercent are set to null.
        val nearestQuote = OptionTradingContext.findNearestQuote(instrument.strike, quote, oppositeQuote)
        // Flags here come only from quote availability and ignore deal limits. A later
        // InvestmentStateUpdate2 whose limit check returns true turns them off again.
        return state.copy(isBuyEnabled = OptionTradingContext.isQuoteEnabled(oppositeQuote),
            isSellEnabled = OptionTradingContext.isQuoteEnabled(quote),
            investment = nearestQuote?.price,
            profitPercent = nearestQuote?.profitPercent,
            formattedSpread = formattedQuotes,
            quotes = StrikeQuotes(quote, oppositeQuote))
    }

}
