package actions

import com.quavenor.dialogs.custodial.CustodialFeeInput
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction

/**
 * Maps the position's custodial fee details to the screen's action; [kind] picks which. Kind 0:
 * the fee row's click opens the custodial fee dialog.
 */
class CustodialFeeMapper(@JvmField val viewModel: PortfolioDetailsViewModel, @JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(details: Any?): Any = when (kind) {
        0 -> ScreenAction.CustodialFeeAction(details as CustodialFeeInput)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
