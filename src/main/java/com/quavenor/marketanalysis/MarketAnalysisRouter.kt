package com.quavenor.marketanalysis

import android.content.Intent
import androidx.fragment.app.Fragment
import app.router.LanteRelAssetRouter
import com.quavenor.core.marketanalysis.FeedDetailsIdentifier
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.hor.helpers.AssetSettingHelper

/** Opens the screens of the market analysis from [navigator], for the state held by [viewModel]. */
class MarketAnalysisRouter(
    @JvmField val viewModel: MarketAnalysisViewModel,
    @JvmField val navigator: Fragment,
) {
    /**
     * Opens the asset [identifier] in the trade room, as an asset's screen is opened; an asset the
     * app has not loaded yet opens nothing.
     */
    fun open(identifier: AssetIdentifier) {
        val asset = AssetSettingHelper.getInstance().getAsset(identifier.instrumentType, identifier.assetId) ?: return
        LanteRelAssetRouter.openAsset(asset).subscribe()
    }

    /** Opens the details of the feed item [identifier] in the portrait market analysis screen. */
    fun openFeedDetails(identifier: FeedDetailsIdentifier) {
        val context = navigator.requireContext()
        context.startActivity(
            Intent(context, MarketAnalysisPortraitActivity::class.java).putExtra("EXTRA_FEED_DETAILS", identifier)
        )
    }
}
