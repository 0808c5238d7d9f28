package actions

import app.callbacks5.DetailsLiveDataHandler
import com.quavenor.portfolio.details.PortfolioDetailsAction
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction

/**
 * Posts a screen action to the details screen ([DetailsLiveDataHandler] kind 0); the custodial fee screen asked for
 * ([PortfolioDetailsAction.OpenCustodialFee]) goes as the screen's [ScreenAction.CustodialFeeAction]. [kind] only named
 * the caller's concrete handler.
 */
class CustodialResultHandler(@JvmField val viewModel: PortfolioDetailsViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        DetailsLiveDataHandler(viewModel, 0).invoke((action as? PortfolioDetailsAction.OpenCustodialFee)?.let { ScreenAction.CustodialFeeAction(it.input) } ?: action)
    }
}
