/*
 * Maps an asset to a fragment action by wrapping the legacy router in a RouteAction with code 0,
 * cast to a function that takes an IQFragment.
 */
package app.callbacks5

import com.quavenor.config.Config
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment

class AssetNavigator(
    val config: Config,
    qcmRouter: LanteRelRouter,
    val legacyRouter: NavigationRouter
) {
    // Every asset is routed through the legacy router
    fun createAssetAction(asset: Asset): (IQFragment) -> Unit {
        @Suppress("UNCHECKED_CAST")
        return RouteAction(legacyRouter, 0) as (IQFragment) -> Unit
    }
}
