package app.dispatch

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import java.util.concurrent.Callable

/**
 * Asks for the screen of [asset]: the trade room shows it in its tab (the open tab that shows it,
 * or a new one) and selects that tab ([TabHelper.openAsset]); the room redraws its tabs on the
 * selection. [kind] is the way the asset is opened (1: from the router).
 */
class AssetCallable(val asset: Asset, val kind: Int) : Callable<Asset> {
    override fun call(): Asset {
        TabHelper.getInstance().openAsset(asset, true)
        return asset
    }
}
