package app.trading.option

import app.callbacks7.TradingState
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instruments.StrikeOption
import java.math.BigDecimal

/**
 * Applies one investment, balance, option and strike-quotes snapshot: limits and expiration as
 * [ExpirationStateUpdate] does, then the strike and both quotes. A side can be traded only while
 * its quote is available and the investment fits the limits.
 */
internal class StrikeStateUpdate(
    private val service: StrikeService,
    private val asset: Asset,
    private val balance: AvailableBalanceData,
    private val investment: BigDecimal,
    private val option: StrikeOption,
    private val quotes: StrikeQuotes,
) : Function1<TradingState, TradingState> {

    override fun invoke(state: TradingState): TradingState {
        val updated = ExpirationStateUpdate(option, service, asset, balance, investment).invoke(state)
        val call = quotes.quote
        val put = quotes.oppositeQuote
        return updated.copy(
            strike = option.strike()?.let { service.format.formatStrike(it.value.toDouble(), asset) },
            callQuote = call?.let { service.format.formatQuote(it.price, asset) },
            putQuote = put?.let { service.format.formatQuote(it.price, asset) },
            callEnabled = updated.callEnabled && OptionQuote.isQuoteAvailable(call),
            putEnabled = updated.putEnabled && OptionQuote.isQuoteAvailable(put),
        )
    }
}
