/*
 * Applies the balance, the deal limits and the formatted call and put quotes to a TradingState,
 * and leaves the expiration untouched.
 */
package app.trading.option

import app.callbacks7.TradingState
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import java.math.BigDecimal

internal class QuoteStateUpdate(
        private val service: ExpirableInstrumentService,
        private val asset: Asset,
        private val balance: AvailableBalanceData,
        private val investment: BigDecimal,
        private val markupQuote: MarkupQuote
    ) : Function1<TradingState, TradingState> {

    override fun invoke(state: TradingState): TradingState {
        // The limits are rebuilt from the current balance on each invocation.
        val dealLimits = service.dealLimits.limits(
            asset.instrumentType,
            balance.availableAmount(asset.instrumentType),
            balance.balance
        )
        // The flags are ANDed with the incoming state, so a direction that is already disabled
        // stays disabled. For example, callEnabled false with no limit error stays false, and a
        // limit error turns both directions off.
        val dealLimitsError = dealLimits.hasError(investment)

        return state.copy(
            investment = investment,
            availableBalance = balance.balance,
            dealLimits = dealLimits,
            balance = balance,
            callQuote = service.format.formatQuote(markupQuote.call, asset),
            putQuote = service.format.formatQuote(markupQuote.put, asset),
            callEnabled = state.callEnabled && !dealLimitsError,
            putEnabled = state.putEnabled && !dealLimitsError
        )
    }
}
