package tabassets

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import com.quavenor.hor.managers.tab.TabHelper

/**
 * Maps the assets of [tab]'s instrument type, by id, chosen by [kind]. Kind 8 (the one built) picks
 * the tab's own asset, empty while the assets hold none of its id.
 */
class TabAssetMapper(@JvmField val tab: TabHelper.Tab, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(assets: Any?): Any? =
        Optional.of((assets as Map<*, *>)[tab.assetId] as Asset?)
}
