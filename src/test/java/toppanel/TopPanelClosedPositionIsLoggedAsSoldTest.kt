/*
 * Opens the trade room with margin-forex enabled and feeds it one open margin deal, id 5121 on
 * asset 1887. It clicks the top panel's close button, answers the close-position request, and
 * waits for the view model's "Position has been sold" log. The finally block marks the deal
 * closed, destroys the activity, empties the features and closes asset 1887's tabs, even when an
 * assertion fails.
 */
package toppanel

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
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
import com.quavenor.view.toppanel.TopPanelViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * The top panel's close button over the one margin deal on the room's asset sends its "close-position"; once the server
 * answers, the sale is logged (first-commit IndexedSoldLogger kind 1).
 */
@RunWith(RobolectricTestRunner::class)
class TopPanelClosedPositionIsLoggedAsSoldTest {

    @Test
    fun closedPositionIsLoggedAsSold() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val deal = """{"id":"5121","version":1,"active_id":1887,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"OPEN"}"""
        try {
            val trade = checkNotNull(controller.get().tradeFragment())
            val panel = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG) as TopPanelFragment
            tapAssetInList(controller.get(), """{"assetId":1887,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"GBP/CHF"}""")
            // Answers the portfolio request with an unrelated deal, id 77 on asset 5. runCatching
            // keeps the test going if answerRequest throws.
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // Sends the open deal again on each pass until the panel's icon gets a drawable.
            waitUntil {
                WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":$deal}""", false)
                panel.view?.findViewById<ImageView>(R.id.icon)?.drawable != null
            }

            panel.requireView().findViewById<TextView>(R.id.close)!!.performClick()
            // No wait separates the click from this answer. The sold log is awaited only
            // afterwards.
            answerRequest("close-position", "{}")
            // The message must match exactly and must be logged under TopPanelViewModel.TAG.
            waitUntil { ShadowLog.getLogsForTag(TopPanelViewModel.TAG).any { it.msg == "Position has been sold" } }
        } finally {
            WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":${deal.replace("OPEN", "closed")}}""", false)
            ShadowLooper.idleMainLooper()
            controller.pause().stop().destroy()
            features.load(SnapshotStateMap<String, Feature>())
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 1887 }.forEach { closeTab(it.tabId()) } }
        }
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms. The closing assert turns a
     * timeout into a failure.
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
