/*
 * Drives a margin deal from open, through a close started in the top panel, to the server's
 * answer, and checks the close button of the deal's row in the small portfolio panel on the way.
 * After margin forex is turned on, the room is built and the deal's asset is opened in a tab. The
 * deal and its asset data are then sent until the row shows and the top panel has its icon. The
 * close is clicked, the button must go to half alpha, the close request is answered, and the
 * button must return to full alpha. The deal is closed, the activity destroyed and its tabs closed
 * afterwards.
 */
package com.quavenor.portfolio.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.portfolio.component.adapter.OpenPositionsAdapter
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.view.toppanel.TopPanelFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * While the top panel's close of a margin deal waits for the server's answer, the deal is among the portfolio's ids of
 * positions being sold (first-commit MarginTpslStateProvider kind 9), and its row in the small portfolio panel shows its
 * close button dimmed (first-commit MarginBinder); once the server answers, the button is shown fully again.
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomPortfolioPanelDimsCloseWhileSellingTest {

    @Test
    fun closeIsDimmedWhileTheDealIsBeingSold() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val deal = """{"id":"83057","version":1,"active_id":1874,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"open"}"""
        val assets = """{"assets":[{"assetId":1874,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"Nickel"}]}"""
        try {
            val trade = checkNotNull(controller.get().tradeFragment())
            val top = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG) as TopPanelFragment
            TabHelper.getInstance().openAsset(Asset(1874, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "Nickel"), true)
            // The positions are shared by the whole app: if an earlier test's screen already got
            // them, no request may be waiting, and runCatching lets the test go on.
            runCatching { answerRequest("portfolio.get-positions", """{"positions":[]}""") }
            val list = trade.requireView().findViewById<android.view.ViewGroup>(TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID)
                .getChildAt(0).findViewById<RecyclerView>(R.id.openPositions)
            val adapter = list.adapter as OpenPositionsAdapter
            // Returns null while the deal has no row in the adapter. Otherwise it scrolls to the
            // row and lays the list out on a 1000 by 4000 frame, so the row has a bound holder
            // whose button alpha can be read.
            fun closeAlpha(): Float? {
                val index = adapter.items.indexOfFirst { it.position.id == "83057" }.takeIf { it >= 0 } ?: return null
                list.scrollToPosition(index); list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                return (list.findViewHolderForAdapterPosition(index) as OpenPositionsAdapter.Holder?)?.binding?.btnClose?.alpha
            }
            // Each pass sends the deal and the asset answers again, since the app may not have
            // subscribed yet. The wait ends only when the row is at full alpha and the top panel's
            // icon has a drawable, so the click below acts on a deal the panel already shows.
            waitUntil {
                WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":$deal}""", false)
                answerSent("get-underlying-list", assets)
                answerSent("get-brand-icons", "{}")
                WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
                closeAlpha() == 1f && top.view?.findViewById<ImageView>(R.id.icon)?.drawable != null
            }

            top.requireView().findViewById<TextView>(R.id.close)!!.performClick()
            waitUntil { closeAlpha() == 0.5f }
            // Until this answer the button stays dimmed; after it, the wait below expects full
            // alpha.
            answerRequest("close-position", "{}")
            waitUntil { closeAlpha() == 1f }
        } finally {
            // Version 2 with status closed takes the deal out of the shared portfolio, so the
            // rooms of later tests don't list it.
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":${deal.replace("\"version\":1", "\"version\":2").replace("open", "closed")}}""", false)
            ShadowLooper.idleMainLooper()
            controller.pause().stop().destroy()
            // The tab helper is a single instance, so tabs left open on this asset would carry
            // over into later tests.
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 1874 }.forEach { closeTab(it.tabId()) } }
        }
    }

    /**
     * Idles the main looper every 50 ms for up to 10 s, then checks once more, so a timeout fails
     * the test.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue(done())
    }
}
