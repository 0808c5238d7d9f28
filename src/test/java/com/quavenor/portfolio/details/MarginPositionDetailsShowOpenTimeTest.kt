/*
 * Opens a margin position's details from the horizontal portfolio and checks their rows against
 * the OpenPositionEvent held by the details body holder. Each test calls openDetails with a
 * position id and an active id. openDetails answers the positions request with that position,
 * opens the portfolio activity from the trading screen and clicks list row 0. The tests then read
 * the event from the holder registered for detailsContent and compare text views with its fields.
 * The second test also compares the gross profit row with the view model's footer text.
 */
package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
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
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import positionevents.OpenPositionEvent

/**
 * A margin position's details (opened from its row in the horizontal portfolio) show the position's own rows below the
 * body: its open time, leverage and quantity (first-commit PortfolioCallback kind 0), and its vertical body.
 */
@RunWith(RobolectricTestRunner::class)
class MarginPositionDetailsShowOpenTimeTest {

    @Test
    fun marginPositionDetailsShowOpenTimeLeverageAndQuantity() {
        val details = openDetails("77", 5)
        // Both casts fail the test if the presenter for detailsContent is not a body holder or if
        // its detailsInfo is not an OpenPositionEvent.
        val event = (details.presenters.get(details.binder.detailsContent.id) as PortfolioDetailsBodyHolder).detailsInfo as OpenPositionEvent
        val rows = details.binder.detailsContent
        assertEquals(View.VISIBLE, rows.findViewById<View>(R.id.openTimeContainer).visibility)
        // The text must equal event.openTime exactly, with no formatting between them.
        assertEquals(event.openTime, rows.findViewById<TextView>(R.id.openTimeText).text.toString())
        // The leverage row shows an "x" followed by the string form of event.position.leverage().
        assertEquals("x${event.position.leverage()}", rows.findViewById<TextView>(R.id.leverageText).text.toString())
        assertEquals(event.position.quantity().toString(), rows.findViewById<TextView>(R.id.quantityText).text.toString())
    }

    /** Below them, the vertical body: open time, leverage and id (first-commit SwitchFunction1 kind 0), gross profit (SwitchedActionFunction kind 1). */
    @Test
    fun marginPositionDetailsShowTheVerticalBody() {
        val details = openDetails("78", 6)
        val event = (details.presenters.get(details.binder.detailsContent.id) as PortfolioDetailsBodyHolder).detailsInfo as OpenPositionEvent
        // The vertical body is the parent of the positionId row. Each row is found by id inside
        // it, then its value text is found inside the row; the gross profit row names that text
        // view value, and the others name it valueView.
        val body = details.binder.detailsContent.findViewById<View>(R.id.positionId).parent as View
        fun row(id: Int, value: Int) = body.findViewById<View>(id).findViewById<TextView>(value).text.toString()
        assertEquals(event.openTime, row(R.id.openDate, R.id.valueView))
        assertEquals(event.leverage, row(R.id.leverage, R.id.valueView))
        assertEquals(event.position.positionId().toString(), row(R.id.positionId, R.id.valueView))
        // The cast fails if the footer LiveData holds no PositionFooter. The row must show that
        // footer's text.
        assertEquals((details.viewModel.footerLiveData.value as PositionFooter).text.toString(), row(R.id.grossPnl, R.id.value))
    }

    /**
     * The id and active id go into the positions answer: ("77", 5) yields a position with id "77"
     * and active_id 5.
     */
    private fun openDetails(id: String, activeId: Int): PortfolioDetailsFragment {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        com.quavenor.core.data.requests.ServerRequest.forget("portfolio.get-positions")
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Errors from answering are ignored. If no margin position reaches the store, the wait
        // below times out after 5 seconds.
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"$id","version":1,"active_id":$activeId,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
            .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        // Polls for up to 5 seconds, every 20 ms, for a ListView in the fragment container that
        // has at least one row.
        val end = System.currentTimeMillis() + 5000
        var page: ListView? = null
        while ((page?.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            page = listIn(portfolio.findViewById<View>(R.id.fragmentContainer))
            Thread.sleep(20)
        }
        // Each cached position's asset is stored, named "Asset" plus its asset id, before a row is
        // clicked and its details are bound.
        PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
            AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
        }

        checkNotNull(page).performItemClick(page, 0, 0L)
        ShadowLooper.idleMainLooper()
        return portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
    }

    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
