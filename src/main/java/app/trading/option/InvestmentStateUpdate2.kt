/*
 * Recomputes deal limits for the asset from the given balance, then stores the amount, balance and
 * limits in an OptionState.
 */
package app.trading.option

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import app.callbacks7.OptionState
import java.math.BigDecimal

internal class InvestmentStateUpdate2(
    private val service: OptionTradingContext,
    private val asset: Asset,
    private val balance: AvailableBalanceData,
    private val amount: BigDecimal
) : (OptionState) -> OptionState {
    override fun invoke(state: OptionState): OptionState {
        val limits = service.dealLimits.createLimits(asset.instrumentType, balance.availableAmount(asset.instrumentType), balance.balance)
        val isDealAvailable = limits.check(amount)
        // When limits.check(amount) returns true, both directions are disabled. Each flag is ANDed
        // with the current one, so this step can turn a direction off but never back on. For
        // example, a buy already disabled for a missing quote stays disabled even when the check
        // returns false.
        val isBuyAvailable = state.isBuyEnabled && !isDealAvailable
        val isSellAvailable = state.isSellEnabled && !isDealAvailable
        return state.copy(amount = amount,
            balance = balance.balance,
            limits = limits,
            balanceData = balance,
            isBuyEnabled = isBuyAvailable,
            isSellEnabled = isSellAvailable)
    }

}
