package actions

import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.BalanceViewModel
import io.reactivex.functions.Function

/**
 * Maps a margin balance to the icon beside it (kind 14): the balance view model's calculator
 * works it out from the margin balance's amount (null when there is no margin balance).
 */
class BalanceIconMapper(private val target: Any, private val kind: Int) : Function<MarginalBalanceData, Optional<Int>> {
    override fun apply(balance: MarginalBalanceData): Optional<Int> = when (kind) {
        14 -> (target as BalanceViewModel).balanceCalculator.calculate(balance.marginalBalance?.amount)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
