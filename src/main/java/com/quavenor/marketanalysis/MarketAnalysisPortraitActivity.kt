package com.quavenor.marketanalysis

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.quavenor.R
import com.quavenor.core.marketanalysis.FeedDetailsIdentifier
import com.quavenor.feed.FeedWebFragment
import ui.observers.ExtrasSupplier
import v3.AppComponentFactory

/**
 * The market analysis in portrait; its intent carries the tab to show ("EXTRA_SELECTED_TAB") or
 * the feed item to open ("EXTRA_FEED_DETAILS"): the page ([FeedWebFragment]) of that item of the
 * app's feed.
 */
class MarketAnalysisPortraitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(container)
        val details = ExtrasSupplier(this, 0).invoke() as FeedDetailsIdentifier?
        val url = details?.let { AppComponentFactory.get(this).build().getFeedRepository().getItem(it.id)?.url }
        if (savedInstanceState == null && url != null) {
            val page = FeedWebFragment().apply { arguments = bundleOf(FeedWebFragment.ARG_URL to url) }
            supportFragmentManager.beginTransaction().replace(container.id, page).commitAllowingStateLoss()
        }
    }
}
