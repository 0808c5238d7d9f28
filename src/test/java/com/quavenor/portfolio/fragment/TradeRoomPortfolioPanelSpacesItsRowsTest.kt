/*
 * Opens two margin positions on the same asset and checks that the second row of the open
 * positions list starts exactly the dp4 dimension below the first. Both positions and the asset
 * list are sent again each pass until both ids are in the adapter. The list is then laid out and
 * the gap between the two rows is measured. Both positions are closed at the end, and the test
 * waits for them to leave, so later rooms don't show them.
 */
package com.quavenor.portfolio.fragment

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.component.adapter.OpenPositionsAdapter
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The rows of the trade room's small portfolio panel stand apart (first-commit PortfolioItemDecoration): of two margin
 * positions that the portfolio service opens, the second row starts the panel's spacing below the first.
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomPortfolioPanelSpacesItsRowsTest {

    @Test
    fun panelRowsAreSpacedApart() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(SnapshotStateMap<String, Feature>().apply {
            put("margin-forex", Feature("margin-forex", "enabled", null, null))
        })
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The positions may already have been fetched for an earlier test's screen, so a missing
        // request is ignored.
        runCatching { answerRequest("portfolio.get-positions", """{"positions":[]}""") }
        val list = checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID)
            .getChildAt(0).findViewById<RecyclerView>(com.quavenor.R.id.openPositions)
        val adapter = list.adapter as OpenPositionsAdapter
        val ids = listOf("83611", "83612")
        val assets = """{"assets":[{"assetId":1874,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"Nickel"}]}"""
        val end = System.currentTimeMillis() + 10000
        // Both positions and the asset answer are sent again each pass, in case the app hadn't
        // subscribed yet. The loop gives up after 10 s, and the view holder checks below then
        // fail.
        while (!adapter.items.map { it.position.id }.containsAll(ids) && System.currentTimeMillis() < end) {
            ids.forEach { position(it, 1, "open") }
            answerSent("get-underlying-list", assets)
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        try {
            // A 1000 by 4000 layout from the top gives both rows bound holders with real
            // positions.
            list.scrollToPosition(0); list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            val first = checkNotNull(list.findViewHolderForAdapterPosition(0)).itemView
            val second = checkNotNull(list.findViewHolderForAdapterPosition(1)).itemView
            // The gap is the second row's top minus the first row's bottom, in pixels.
            assertEquals(room.resources.getDimensionPixelSize(com.quavenor.R.dimen.dp4), second.top - first.bottom)
        } finally { // the later tests' rooms don't show them
            ids.forEach { position(it, 2, "closed") }
            // Sleeps 50 ms only while either row is still listed, so the wait is at most about 5 s
            // and never fails the test.
            repeat(100) { if (adapter.items.any { it.position.id in ids }) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        }
    }

    /**
     * The opening calls pass version 1 and the closing calls pass version 2. Every event carries a
     * margin of 1.5 on asset 1874.
     */
    private fun position(id: String, version: Int, status: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed",
        "msg":{"id":"$id","version":$version,"active_id":1874,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"$status","margin":1.5}}""", false)
}
