package auth

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instruments.StrikeOption

/**
 * Maps an (amount, edited) pair of the digital confirmation to the screen's state, by [kind]:
 * kind 1 checks the amount against the [option]'s limits and the [balance] (as the fx
 * confirmation does for its own screen).
 */
class Mapper(
    @JvmField val viewModel: DigitalConfirmationViewModel,
    @JvmField val option: StrikeOption,
    @JvmField val kind: Int,
    @JvmField val balance: BalanceData
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        1 -> {
            val (amount, edited) = p as Pair<*, *>
            amount as Double
            DigitalConfirmationViewModel.InvestState(
                amount = amount,
                isEdited = edited as Boolean,
                currency = balance.currency,
                isInvestLessThanMinInvest = amount < option.minInvest,
                isInvestExceedsMaxInvest = amount > option.maxInvest,
                isInvestExceedsBalance = amount > balance.amount
            )
        }
        else -> throw IllegalArgumentException("Unknown confirmation mapping $kind")
    }
}
