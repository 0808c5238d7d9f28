package actions

import app.callbacks5.DetailsLiveDataHandler
import com.quavenor.portfolio.details.PortfolioDetailsViewModel

/** Posts a screen action to the details screen ([DetailsLiveDataHandler] kind 0); [kind] only named the caller's concrete handler. */
class CustodialResultHandler(@JvmField val viewModel: PortfolioDetailsViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        DetailsLiveDataHandler(viewModel, 0).invoke(action)
    }
}
