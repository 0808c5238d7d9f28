package com.quavenor.marketanalysis

import android.content.Intent
import androidx.fragment.app.Fragment
import app.dispatch.AssetRepository
import app.router.LanteRelAssetRouter
import com.quavenor.core.marketanalysis.FeedDetailsIdentifier
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier

/** Opens the screens of the market analysis from [navigator], for the state held by [viewModel]. */
class MarketAnalysisRouter(
    @JvmField val viewModel: MarketAnalysisViewModel,
    @JvmField val navigator: Fragment,
) {
    /**
     * Opens the asset [identifier] in the trade room, as an asset's screen is opened; an asset the
     * app's assets do not hold opens nothing.
     */
    fun open(identifier: AssetIdentifier) {
        AssetRepository.getAsset(identifier.assetId, identifier.instrumentType).flatMapCompletable { LanteRelAssetRouter.openAsset(it) }.subscribe({}, {})
    }

    /** Opens the details of the feed item [identifier] in the portrait market analysis screen. */
    fun openFeedDetails(identifier: FeedDetailsIdentifier) {
        val context = navigator.requireContext()
        context.startActivity(
            Intent(context, MarketAnalysisPortraitActivity::class.java).putExtra("EXTRA_FEED_DETAILS", identifier)
        )
    }
}
