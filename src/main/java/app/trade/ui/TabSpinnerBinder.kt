/*
 * A one-argument function tied to one tab: kind 0 selects that tab's index on a MultiAssetSpinner
 * and returns Unit, and any other kind looks up the tab's asset in a map keyed by asset id.
 */
package app.trade.ui

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.view.MultiAssetSpinner
import kotlin.Unit

class TabSpinnerBinder (

        private val tab: TabHelper.Tab,

        /**
         * kind = 0 - param = MultiAssetSpinner, otherwise a map of assets
         */
        private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(param: Any?): Any {
        return when (kind) {
            0 -> {
                val spinner = param as MultiAssetSpinner
                spinner.selectTab(tab.index)
                Unit
            }
            else -> {
                val assets = param as Map<Int, Asset?>
                // A missing or null entry gives Asset.EMPTY, so callers always get an Asset back.
                assets[tab.assetId] ?: Asset.EMPTY
            }
        }
    }
}
