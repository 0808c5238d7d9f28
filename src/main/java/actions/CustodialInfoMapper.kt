package actions

import app.callbacks5.FeeInputAndBindHandler
import com.quavenor.portfolio.details.PortfolioDetailsViewModel

/**
 * Maps the position's body to the screen's action; [kind] picks which. Kind 0: the info button's
 * click opens the same custodial fee screen ([FeeInputAndBindHandler] kind 0), which explains the fee.
 */
class CustodialInfoMapper(@JvmField val viewModel: PortfolioDetailsViewModel, @JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(details: Any?): Any = when (kind) {
        0 -> FeeInputAndBindHandler(viewModel, 0).invoke(details)!!
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
