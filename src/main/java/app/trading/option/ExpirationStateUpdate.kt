/*
 * Applies one strike option's expiration, the balance and the deal limits to a TradingState. The
 * limits are recomputed from the balance each time it is invoked.
 */
package app.trading.option

import app.callbacks7.TradingState
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.StrikeOption
import java.math.BigDecimal

class ExpirationStateUpdate(
    private val option: StrikeOption,
    private val service: StrikeService,
    private val asset: Asset,
    private val balance: AvailableBalanceData,
    private val investment: BigDecimal
) : Function1<TradingState, TradingState> {

    override fun invoke(state: TradingState): TradingState {
        val expiration = option.expiration()
        val dealLimits = service.dealLimits.limits(
            asset.instrumentType,
            balance.availableAmount(asset.instrumentType),
            balance.balance
        )
        // One check gates both directions: if the investment breaks the limits, callEnabled and
        // putEnabled are both false, whatever the incoming state held.
        val dealLimitsError = dealLimits.hasError(investment)

        // Fields not listed here, such as the quotes and the strike, keep their values from the
        // incoming state.
        return state.copy(
            investment = investment,
            availableBalance = balance.balance,
            expiration = service.format.formatExpiration(expiration),
            dealLimits = dealLimits,
            balance = balance,
            callEnabled = !dealLimitsError,
            putEnabled = !dealLimitsError
        )
    }
}
