package actions

import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction
import com.quavenor.tpsl.TpslViewModel

/**
 * Opens the take profit / stop loss editor for the limit's details; [kind] only named the
 * caller's concrete handler.
 */
class TpslDetailsCallback(@JvmField val viewModel: PortfolioDetailsViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(details: Any?) {
        viewModel.screenActions.postValue(ScreenAction.TpslAction(details as TpslViewModel.Args))
    }
}
