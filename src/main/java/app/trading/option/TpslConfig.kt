package app.trading.option

import app.callbacks7.TradingState
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import java.math.BigDecimal

/** Makes the update of the trading panel for one investment, balance and quote of [asset]. */
internal class TpslConfig(
    private val service: ExpirableInstrumentService,
    private val asset: Asset,
) : (BigDecimal, AvailableBalanceData, MarkupQuote) -> Function1<TradingState, TradingState> {

    override fun invoke(
        investment: BigDecimal,
        balance: AvailableBalanceData,
        markupQuote: MarkupQuote,
    ): Function1<TradingState, TradingState> = QuoteStateUpdate(service, asset, balance, investment, markupQuote)
}
