package com.quavenor.hor.managers.tab

import com.quavenor.core.microservices.trading.response.asset.Asset

/** Maps an asset to the chart tabs that show it, from [source]. */
class TabAssetMapper(@JvmField val source: AssetTabs) {

    /** The tabs of [helper] (by default the app's tabs), looked up by the asset they show. */
    class AssetTabs(private val helper: TabHelper = TabHelper.getInstance()) {
        /** The open tabs that show [asset] (the same asset id and instrument type). */
        fun forAsset(asset: Asset): List<TabHelper.Tab> =
            helper.getTabs().filter { it.assetId == asset.assetId && it.instrumentType == asset.instrumentType }
    }
}
