package com.quavenor.portfolio.fragment

import androidx.recyclerview.widget.RecyclerView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.portfolio.component.adapter.OpenPositionsAdapter
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trade room's small portfolio panel shows a row for the open margin position that the server answers. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomPortfolioPanelShowsServerPositionsTest {

    @Test
    fun panelShowsTheServedPosition() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The server answers the positions request, unless another test's screen already got them (they are shared).
        val position = """{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}"""
        runCatching { answerRequest("portfolio.get-positions", """{"positions":[$position]}""") }
        val list = checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID)
            .getChildAt(0).findViewById<RecyclerView>(com.quavenor.R.id.openPositions)

        // The server answers the assets of the positions' instrument type and their brand icons as the app asks for
        // them, and tells of the asset list (the app may hold another test's earlier answer).
        val assets = """{"assets":[{"assetId":5,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Silver"}]}"""
        val end = System.currentTimeMillis() + 5000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            answerSent("get-underlying-list", assets)
            answerSent("get-brand-icons", "{}")
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
            // The portfolio also tells of the position, for a room whose positions another test's answer gave.
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":$position}""", false)
            Thread.sleep(100)
        }
        val adapter = list.adapter as OpenPositionsAdapter
        assertEquals(listOf("77"), adapter.items.map { it.position.id })
        val row = list.findViewHolderForAdapterPosition(0) as OpenPositionsAdapter.Holder
        assertEquals(adapter.items[0].position.side().toString(), row.binding.side.text.toString())
    }
}
