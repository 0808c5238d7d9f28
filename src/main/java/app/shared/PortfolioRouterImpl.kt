package app.shared

import android.content.Context
import app.callbacks5.ContextHolder
import app.callbacks5.SwitchFunction
import com.quavenor.core.PortfolioTab
import com.quavenor.core.ui.fragment.IQFragment

/**
 * Opens the portfolio as [SwitchFunction] kind 0 does: in the left panel of [context]'s screen on
 * tablets, as its own screen (PortfolioActivity) elsewhere, where it opens on the open deals.
 */
class PortfolioRouterImpl(context: Context) : PortfolioRouter {

    private val open = SwitchFunction(ContextHolder(context), 0)

    override fun openPortfolio(source: IQFragment, tab: PortfolioTab) {
        open.invoke(source)
    }
}
