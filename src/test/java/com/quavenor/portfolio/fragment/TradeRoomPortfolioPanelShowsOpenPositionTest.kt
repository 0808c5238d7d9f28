package com.quavenor.portfolio.fragment

import android.view.View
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
 * A margin position that the portfolio service opens ("position-changed", status open) is a row of the trade room's
 * small portfolio panel, bound by first-commit MarginBinder: its margin shows.
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomPortfolioPanelShowsOpenPositionTest {

    @Test
    fun panelShowsTheOpenedPosition() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(SnapshotStateMap<String, Feature>().apply {
            put("margin-forex", Feature("margin-forex", "enabled", null, null))
        })
        ShadowLooper.idleMainLooper()
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The positions are shared by the whole app: if another test's screen asked first, that test gave the answer.
        runCatching { answerRequest("portfolio.get-positions", """{"positions":[]}""") }
        val list = checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID)
            .getChildAt(0).findViewById<RecyclerView>(com.quavenor.R.id.openPositions)
        val adapter = list.adapter as OpenPositionsAdapter

        // The service opens the position (sent until the app, subscribed on another thread, has it) and answers the
        // assets of its instrument type as the app asks for them.
        val assets = """{"assets":[{"assetId":1874,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"Nickel"}]}"""
        val end = System.currentTimeMillis() + 10000
        while (adapter.items.none { it.position.id == "83032" } && System.currentTimeMillis() < end) {
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
                {"id":"83032","version":1,"active_id":1874,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"open","margin":12.5}}""", false)
            answerSent("get-underlying-list", assets)
            answerSent("get-brand-icons", "{}")
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        try {
            val index = adapter.items.indexOfFirst { it.position.id == "83032" }
            list.scrollToPosition(index); list.measure(0, 0); list.layout(0, 0, 1000, 4000) // the row is laid out
            val row = list.findViewHolderForAdapterPosition(index) as OpenPositionsAdapter.Holder
            assertEquals(View.VISIBLE, row.binding.margin.visibility)
            assertEquals("12.5", row.binding.marginValue.text.toString().filter { it.isDigit() || it == '.' }.trimEnd('0'))
        } finally { // the later tests' rooms don't show it
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
                {"id":"83032","version":2,"active_id":1874,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"closed"}}""", false)
        }
    }
}
