package actions

import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction

/** Posts a screen action to the details screen; [kind] only named the caller's concrete handler. */
class CustodialResultHandler(@JvmField val viewModel: PortfolioDetailsViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        viewModel.screenActions.postValue(action as ScreenAction)
    }
}
