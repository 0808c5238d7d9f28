/*
 * A zipper that pairs an investment, a balance and a strike option into an ExpirationStateUpdate
 * bound to the service and the asset.
 */
package app.trading.option

import app.callbacks7.TradingState
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.StrikeOption
import java.math.BigDecimal
import kotlin.jvm.functions.Function3

internal class StrikeOptionFactory(
    private val service: StrikeService,
    private val asset: Asset
) : Function3<BigDecimal, AvailableBalanceData, StrikeOption, Function1<TradingState, TradingState>> {

    /**
     * Only captures its arguments; limits and formatting run when the returned updater is applied.
     */
    override fun invoke(
        investment: BigDecimal,
        balance: AvailableBalanceData,
        strikeOption: StrikeOption
    ): Function1<TradingState, TradingState> {
        return ExpirationStateUpdate(strikeOption, service, asset, balance, investment)
    }
}
