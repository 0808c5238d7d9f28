/*
 * Opens the horizontal portfolio from the trade room's micro portfolio, clicks the first position
 * row, and checks that the details' chart window gets a PortfolioTab2 on the clicked position's
 * asset. Positions are read back from the cached provider, so the test holds whichever position is
 * first, and every listed asset is inserted so the details can resolve it. waitFor polls with the
 * main looper idled, and the finally block empties the feature flags.
 */
package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import app.portfolio.PortfolioTab2
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A position's details (opened from its portfolio row) load their chart with a tab of the position's asset
 * (first-commit ChartDetailsMapper and its PortfolioActionRunnable kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class PositionDetailsChartOpensAssetTabTest {

    @Test
    fun chartShowsThePositionsAsset() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // Blocks for up to five seconds until the store reports margin positions; with the
            // timeout, blockingFirst throws instead of hanging.
            portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
                .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            // A page counts only once its adapter has items, so row 0 exists for the click below.
            val page = waitFor { listIn(portfolio.findViewById(R.id.fragmentContainer))?.takeIf { (it.adapter?.count ?: 0) > 0 } }
            PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
                AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
            }

            // No idle follows the click, because waitFor idles the looper while it looks for the
            // details fragment.
            page.performItemClick(page, 0, 0L)
            val details = waitFor { portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as? PortfolioDetailsFragment }
            // The as? cast gives null for no tab or another tab type, so waitFor keeps polling
            // until the first tab is a PortfolioTab2.
            val tab = waitFor { details.viewModel.chartWindow.tabs.firstOrNull() as? PortfolioTab2 }

            // The position is found by the details' positionId, because the clicked row may hold
            // any cached position.
            val position = PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().first { it.id == details.positionId }
            assertEquals(position.assetId, tab.asset.assetId)
        } finally {
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * Polls get every 20 ms, idling the main looper before each try, for about five seconds. A
     * last try after the deadline throws from checkNotNull if it still yields null.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }

    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
