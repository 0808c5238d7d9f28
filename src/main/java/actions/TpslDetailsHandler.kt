package actions

import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction
import com.quavenor.tpsl.TpslViewModel

/**
 * Opens the take profit / stop loss editor for the limit's details: the editor's action goes to the
 * screen's actions through first-commit [app.callbacks5.ViewModelCallback] kind 0; [kind] only named
 * the caller's concrete handler.
 */
class TpslDetailsHandler(@JvmField val viewModel: PortfolioDetailsViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(details: Any?) {
        app.callbacks5.ViewModelCallback(viewModel, 0).invoke(ScreenAction.TpslAction(details as TpslViewModel.Args))
    }
}
