package portfoliodetails

import com.quavenor.config.Config
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.hor.managers.tab.TabHelper

/** Opens the screens that a position's details lead to. */
class PortfolioDetailsRouter(
    val config: Config,
    val resources: ResourceManager,
    val contextHelper: ContextHelper,
) {
    /** The command that opens [asset] in a selected tab of the trade room, run on the screen. */
    fun navigateToAsset(asset: Asset): IQFragment.() -> Unit = {
        TabHelper.getInstance().openAsset(asset, true)
    }
}
