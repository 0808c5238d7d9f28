/*
 * Follows a margin position from the trading activity to its details in a landscape configuration
 * and checks which container gets the swap history sheet. The test answers the positions request
 * with one open margin CFD position, waits for the portfolio store to report margin positions, and
 * builds the portfolio activity from the intent that the micro-portfolio tap started. It then
 * opens row 0's details and taps the overnight fee row through the details body holder.
 */
package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import app.portfolio.margin.PortfolioDetailsBodyHolder
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.portfolio.swap.history.SwapHistoryBottomSheet
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * In landscape, the screens that a position's details open go over the whole window: the overnight fee row's swap
 * history opens in the activity's overlay, not in the panel that holds the details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class LandscapeDetailsOpenSwapHistoryOverTheWindowTest {

    @Test
    fun overnightRowOpensSwapHistoryInTheOverlay() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        // Forgetting the kept request makes the app send "portfolio.get-positions" anew, so the
        // answer below has a request to meet.
        com.quavenor.core.data.requests.ServerRequest.forget("portfolio.get-positions")
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // A failure to answer is swallowed. If no margin position arrives, the store wait below
        // fails the test with a timeout after 5 seconds.
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"78","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
            .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // Polls for up to 5 seconds, every 20 ms, until a ListView with at least one row appears.
        // If none does, page can stay null and checkNotNull below fails.
        val end = System.currentTimeMillis() + 5000
        var page: ListView? = null
        while ((page?.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            page = listIn(portfolio.findViewById<View>(R.id.fragmentContainer))
            Thread.sleep(20)
        }
        PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
            AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
        }
        checkNotNull(page).performItemClick(page, 0, 0L)
        ShadowLooper.idleMainLooper()
        val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
        // The holder is looked up by the view id of detailsContent. The cast fails the test if
        // another presenter sits there.
        val body = details.presenters.get(details.binder.detailsContent.id) as PortfolioDetailsBodyHolder

        checkNotNull(body.detailsBinding).overnightFeeContainer.performClick()
        ShadowLooper.idleMainLooper()

        // single() fails unless exactly one swap history sheet is attached. A fragment's id is the
        // id of the container it was added to.
        val sheet = portfolio.supportFragmentManager.fragments.filterIsInstance<SwapHistoryBottomSheet>().single()
        assertEquals(R.id.overlay_container, sheet.id)
    }

    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
