/*
 * A zipper that turns an investment, a balance, a markup quote and a CFD instrument into a
 * deferred InvestmentStateUpdate for its asset.
 */
package app.trading.option

import app.callbacks7.TradingState
import app.functions.Function4
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.CfdInstrument
import java.math.BigDecimal

class InvestmentStateFactory(
    private val service: ExpirableInstrumentService,
    private val asset: Asset
) : Function4<BigDecimal, AvailableBalanceData, MarkupQuote, CfdInstrument, Function1<TradingState, TradingState>> {

    /**
     * Nothing is computed here; deal limits and formatting happen only when the returned updater
     * is applied to a state.
     */
    override fun invoke(investment: BigDecimal, balance: AvailableBalanceData, markupQuote: MarkupQuote, cfdInstrument: CfdInstrument): Function1<TradingState, TradingState> {
        return InvestmentStateUpdate(service, asset, balance, investment, cfdInstrument, markupQuote)
    }
}
