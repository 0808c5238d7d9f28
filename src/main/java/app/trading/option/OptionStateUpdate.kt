/*
 * Builds a full OptionState refresh from one snapshot of amount, balance, strike quotes and strike
 * option. It recomputes deal limits and enables each direction from quote availability. It formats
 * the spread and expiration, and takes the investment and profit percent from the quote nearest
 * the strike. Unlike InvestmentStateUpdate2, the buy and sell flags are computed afresh rather
 * than ANDed with the previous state, so a direction disabled earlier can come back on.
 */
package app.trading.option

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instruments.StrikeOption
import app.callbacks7.OptionState
import java.math.BigDecimal

internal class OptionStateUpdate(
    private val service: OptionTradingContext,
    private val asset: Asset,
    private val balance: AvailableBalanceData,
    private val amount: BigDecimal,
    private val strikeQuotes: StrikeQuotes,
    private val instrument: StrikeOption
) : (OptionState) -> OptionState {
    override fun invoke(state: OptionState): OptionState {
        val limits = service.dealLimits.createLimits(asset.instrumentType, balance.availableAmount(asset.instrumentType), balance.balance)
        val isDealAvailable = limits.check(amount)
        // Buy follows the opposite quote and sell follows the quote, the same pairing
        // QuotePairStateUpdate uses.
        val isBuyAvailable = !isDealAvailable && OptionTradingContext.isQuoteEnabled(strikeQuotes.oppositeQuote)
        val isSellAvailable = !isDealAvailable && OptionTradingContext.isQuoteEnabled(strikeQuotes.quote)
        val spread = service.quotesHelper.calculateSpread(instrument, strikeQuotes.quote)
        // A null spread leaves formattedSpread null instead of formatting a value.
        val formattedQuotes = spread?.let { service.formatter.formatSpread(it.toDouble(), asset) }
        val nearestQuote = OptionTradingContext.findNearestQuote(instrument.strike, strikeQuotes.quote, strikeQuotes.oppositeQuote)
        return state.copy(amount = amount,
            balance = balance.balance,
            expiration = service.formatter.formatExpiration(instrument.expiration),
            limits = limits,
            balanceData = balance,
            isBuyEnabled = isBuyAvailable,
            isSellEnabled = isSellAvailable,
            investment = nearestQuote?.price,
            profitPercent = nearestQuote?.profitPercent,
            formattedSpread = formattedQuotes,
            quotes = strikeQuotes)
    }

}
