package com.quavenor.marketanalysis

import android.content.Intent
import androidx.fragment.app.Fragment
import com.quavenor.core.marketanalysis.FeedDetailsIdentifier

/** Opens the screens of the market analysis from [navigator], for the state held by [viewModel]. */
class MarketAnalysisRouter(
    @JvmField val viewModel: MarketAnalysisViewModel,
    @JvmField val navigator: Fragment,
) {
    /** Opens the details of the feed item [identifier] in the portrait market analysis screen. */
    fun openFeedDetails(identifier: FeedDetailsIdentifier) {
        val context = navigator.requireContext()
        context.startActivity(
            Intent(context, MarketAnalysisPortraitActivity::class.java).putExtra("EXTRA_FEED_DETAILS", identifier)
        )
    }
}
