/*
 * Combines an amount and balance data into an InvestmentStateUpdate2 bound to this context and
 * asset. No limits are checked here; that happens only when the returned updater is applied to a
 * state.
 */
package app.trading.option

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import java.math.BigDecimal

internal class InvestmentBalanceMapper(
    private val service: OptionTradingContext,
    private val asset: Asset
) : (BigDecimal, AvailableBalanceData) -> InvestmentStateUpdate2 {
    override fun invoke(amount: BigDecimal, balance: AvailableBalanceData): InvestmentStateUpdate2 {
        return InvestmentStateUpdate2(service, asset, balance, amount)
    }

}
