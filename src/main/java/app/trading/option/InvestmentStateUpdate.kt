/*
 * Applies a full snapshot to a TradingState: investment, balance, deal limits, the CFD
 * instrument's expiration and the formatted call and put quotes.
 */
package app.trading.option

import app.callbacks7.TradingState
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.CfdInstrument
import java.math.BigDecimal

internal class InvestmentStateUpdate(
    private val service: ExpirableInstrumentService,
    private val asset: Asset,
    private val balance: AvailableBalanceData,
    private val investment: BigDecimal,
    private val instrument: CfdInstrument,
    private val markupQuote: MarkupQuote
) : Function1<TradingState, TradingState> {

    override fun invoke(state: TradingState): TradingState {
        // The limits depend on the asset's instrument type and on the balance available for it, so
        // they are rebuilt on every invocation rather than cached.
        val dealLimits = service.dealLimits.limits(
            asset.instrumentType,
            balance.availableAmount(asset.instrumentType),
            balance.balance
        )
        // Both directions are enabled exactly when the investment passes the limits, and this
        // overrides the earlier flags. QuoteStateUpdate differs: it also keeps any direction that
        // was already disabled.
        val dealLimitsError = dealLimits.hasError(investment)

        return state.copy(
            investment = investment,
            availableBalance = balance.balance,
            expiration = service.format.formatExpiration(instrument.expiration),
            dealLimits = dealLimits,
            balance = balance,
            callQuote = service.format.formatQuote(markupQuote.call, asset),
            putQuote = service.format.formatQuote(markupQuote.put, asset),
            callEnabled = !dealLimitsError,
            putEnabled = !dealLimitsError
        )
    }
}
