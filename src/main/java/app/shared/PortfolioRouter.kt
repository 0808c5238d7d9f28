package app.shared

import com.quavenor.core.PortfolioTab
import com.quavenor.core.ui.fragment.IQFragment

/** Opens the portfolio screen, from [source], on one of its tabs. */
interface PortfolioRouter {
    fun openPortfolio(source: IQFragment, tab: PortfolioTab)
}
