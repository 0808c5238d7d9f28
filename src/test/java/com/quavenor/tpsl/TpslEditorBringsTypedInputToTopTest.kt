/*
 * Enables the new-horizontal-portfolio feature, opens the trade room, answers one open CFD
 * position and blocks until the portfolio store reports margin positions. It then clicks the micro
 * portfolio and builds the started PortfolioActivity itself. From its list it opens the first row,
 * then the position's stop loss row and the TP/SL editor. It focuses the field of the editor's
 * third amount input and waits until the scroll view's scrollY equals that input's top. The
 * feature store is loaded empty in finally, whatever fails before it.
 */
package com.quavenor.tpsl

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
import com.quavenor.portfolio.details.PortfolioDetailsFragment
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
import java.time.Duration

/**
 * On a short screen, the TP/SL editor (opened from a position's stop loss row) scrolls the input taken for typing to
 * its top (tpsl.ui.TransitionEndListener).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+h200dp")
class TpslEditorBringsTypedInputToTopTest {

    @Test
    fun focusedInputScrollsToTop() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        com.quavenor.core.data.requests.ServerRequest.forget("portfolio.get-positions")
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The feature store is loaded with a map holding only the new-horizontal-portfolio flag,
        // set to "enabled".
        features.load(SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // Any failure of answerRequest is ignored.
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // Blocks until a store state has margin positions; after five seconds timeout makes
            // blockingFirst throw.
            portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
                .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            // Robolectric only records started activities, so the intent the click produced is
            // taken from the room's shadow and built into a real PortfolioActivity here.
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            var page: ListView? = null
            // The lambda assigns page as a side effect: the first ListView under the fragment
            // container, once its adapter has at least one row.
            waitFor { page = listIn(portfolio.findViewById(R.id.fragmentContainer)); (page?.adapter?.count ?: 0) > 0 }
            // Inserts an asset named "Asset <id>" into AssetRepository for each cached position,
            // waiting for each insert to finish.
            PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
                AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
            }
            checkNotNull(page).performItemClick(page, 0, 0L)
            ShadowLooper.idleMainLooper()
            val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
            // The details body presenter is looked up by the id of the details content view.
            val body = details.presenters.get(details.binder.detailsContent.id) as PortfolioDetailsBodyHolder
            checkNotNull(body.stopLossBinding).stopLossContainer.performClick()
            waitFor { portfolio.supportFragmentManager.findFragmentByTag(SetTpslFragment.TAG) != null }
            val editor = portfolio.supportFragmentManager.findFragmentByTag(SetTpslFragment.TAG) as SetTpslFragment
            ShadowLooper.idleMainLooper()
            val scroll = editor.binding.scrollView
            val money = editor.binding.thirdAmountInput

            money.amountField.requestFocus()
            // Waits until the scroll view's scrollY equals the money input's top.
            waitFor { scroll.scrollY == money.top }
            assertEquals(money.top, scroll.scrollY)
        } finally {
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * Unlike idleMainLooper alone, idleFor also moves the main looper's clock forward 50 ms a
     * round, so delayed posts run too; it gives up after five seconds of real time without
     * failing.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    }

    /**
     * Depth-first search that returns the first ListView at or under view, or null if there is
     * none.
     */
    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
