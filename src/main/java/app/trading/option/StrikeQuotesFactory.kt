/*
 * A zipper that bundles an investment, a balance, a strike option and the strike quotes into a
 * StrikeStateUpdate for its service and asset.
 */
package app.trading.option

import app.callbacks7.TradingState
import app.functions.Function4
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instruments.StrikeOption
import java.math.BigDecimal

internal class StrikeQuotesFactory(
    private val service: StrikeService,
    private val asset: Asset
) : Function4<BigDecimal, AvailableBalanceData, StrikeOption, StrikeQuotes, Function1<TradingState, TradingState>> {

    /**
     * The arguments are reordered, so balance goes before investment in the StrikeStateUpdate
     * constructor.
     */
    override fun invoke(
        investment: BigDecimal,
        balance: AvailableBalanceData,
        fxOption: StrikeOption,
        quotes: StrikeQuotes
    ): Function1<TradingState, TradingState> {
        return StrikeStateUpdate(service, asset, balance, investment, fxOption, quotes)
    }
}
