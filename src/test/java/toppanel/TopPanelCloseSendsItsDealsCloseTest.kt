/*
 * Opens the trade room with margin-forex enabled and feeds it one open margin deal, id 6131 on
 * asset 1893, through position-changed events. It then clicks the top panel's close button. The
 * check reads WebSocketHandler's private pending queue and expects a single close-position request
 * that names that deal. The finally block marks the deal closed, destroys the activity, empties
 * the feature map and closes asset 1893's tabs, so later tests start without them even when an
 * assertion fails.
 */
package toppanel

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
import com.quavenor.view.toppanel.TopPanelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * The top panel's close button over a margin deal closes that deal (first-commit ActionDispatcher kind 17): the
 * "close-position" sent names the deal's position id.
 */
@RunWith(RobolectricTestRunner::class)
class TopPanelCloseSendsItsDealsCloseTest {

    @Test
    fun closeButtonSendsTheDealsClose() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Loads a feature map in which margin-forex is enabled.
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val deal = """{"id":"6131","version":1,"active_id":1893,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"OPEN"}"""
        try {
            val trade = checkNotNull(controller.get().tradeFragment())
            val panel = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG) as TopPanelFragment
            tapAssetInList(controller.get(), """{"assetId":1893,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"EUR/NZD"}""")
            // runCatching keeps a throwing answerRequest from ending the test. The deal still
            // reaches the panel through the events sent below.
            runCatching { answerRequest("portfolio.get-positions", """{"positions":[]}""") }
            // The event is sent again on each pass until the panel's icon has a drawable, which is
            // the sign used here that the panel shows the deal.
            waitUntil {
                WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":$deal}""", false)
                panel.view?.findViewById<ImageView>(R.id.icon)?.drawable != null
            }

            panel.requireView().findViewById<TextView>(R.id.close)!!.performClick()
            waitUntil { closes().isNotEmpty() }
            // single() fails on zero requests or on several. The deal's string id "6131" must
            // arrive as the number 6131.
            assertEquals(6131L, closes().single().getAsJsonObject("body").get("position_id").asLong)
            answerRequest("close-position", "{}")
        } finally {
            // Replacing OPEN, the deal JSON's only OPEN, turns its status into closed.
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":${deal.replace("OPEN", "closed")}}""", false)
            ShadowLooper.idleMainLooper()
            controller.pause().stop().destroy()
            features.load(SnapshotStateMap<String, Feature>())
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 1893 }.forEach { closeTab(it.tabId()) } }
        }
    }

    /** The "close-position" requests sent and not yet answered. */
    private fun closes() = (WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>)
        .map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
        .filter { it.get("name").asString == "close-position" }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms. The final assert fails the
     * test if done() is still false at the deadline.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
