package toppanel

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import com.quavenor.view.toppanel.TopPanelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * The top panel's "Close all" over two margin deals on the room's asset closes them in one "close-position-batch"
 * (TradingBloc.sell: first-commit TasksBatchFunction over MultiCaseMapper kind 11), whose deals are being closed until
 * the server answers; asked again meanwhile, it sends nothing more. The batch goes at the asset's next quote, which the
 * close's trace logs with the deals' ids (first-commit ClosePositionsOnQuote in TradingBloc.trackClosing).
 */
@RunWith(RobolectricTestRunner::class)
class TopPanelCloseAllClosesGroupInOneBatchTest {

    @Test
    fun closeAllSendsOneBatch() {
        dropRequests("close-position-batch")
        // The service's changes are followed for the instrument types that are on.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val deals = listOf("5101", "5102").map {
            """{"id":"$it","version":1,"active_id":1883,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"OPEN"}"""
        }
        try {
            val trade = checkNotNull(controller.get().tradeFragment())
            val panel = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG) as TopPanelFragment
            tapAssetInList(controller.get(), """{"assetId":1883,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"EUR/JPY"}""")
            // The positions are shared by the whole app: if another test's screen asked first, that test gave the same answer;
            // the deals come with the service's changes.
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            waitUntil {
                deals.forEach { WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":$it}""", false) }
                panel.view?.findViewById<TextView>(R.id.title)?.text?.toString() == "EUR/JPY"
            }

            repeat(2) { panel.requireView().findViewById<TextView>(R.id.close)!!.performClick() }
            // The batch goes at the asset's next quote, which its close's trace keeps (first-commit ClosePositionsOnQuote).
            waitUntil {
                WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1883,"size":1,"at":1000000000,"close":142.5,"bid":142.4,"ask":142.6}}""", false)
                batches().isNotEmpty()
            }
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            val sent = batches()
            assertEquals(1, sent.size)
            val ids = JsonParser.parseString(sent.single()).asJsonObject.getAsJsonObject("msg").getAsJsonObject("body").getAsJsonArray("position_ids")
            assertEquals(listOf("5101", "5102"), ids.map { it.asString })
            assertTrue(TradingBloc.sellPositionTasks.blockingFirst().keys.containsAll(listOf("5101", "5102")))

            answerRequest("close-position-batch", "{}")
            waitUntil { TradingBloc.sellPositionTasks.blockingFirst().keys.none { it == "5101" || it == "5102" } }
            assertTrue(ShadowLog.getLogsForTag("Analytics").any { "event system_close-position" in it.msg && "position_ids=[5101, 5102]" in it.msg && "price=142.5" in it.msg })
        } finally {
            // The deals close, as the server tells after the batch: later tests' portfolios don't hold them.
            deals.forEach { WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":${it.replace("OPEN", "closed")}}""", false) }
            ShadowLooper.idleMainLooper()
            controller.pause().stop().destroy()
            features.load(SnapshotStateMap<String, Feature>())
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 1883 }.forEach { closeTab(it.tabId()) } }
        }
    }

    private fun batches(): List<String> =
        (WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>)
            .map { it as String }.filter { "\"close-position-batch\"" in it }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
