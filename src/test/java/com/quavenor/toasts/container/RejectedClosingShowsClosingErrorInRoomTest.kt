package com.quavenor.toasts.container

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import source.PortfolioServiceSource

/**
 * A deal closed from the room's top panel whose closing order the server rejects (its order state tells the order
 * REJECTED) shows the closing-error toast in the room.
 */
@RunWith(RobolectricTestRunner::class)
class RejectedClosingShowsClosingErrorInRoomTest {

    @Test
    fun rejectedClosingShowsItsToast() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The service's changes are followed for the instrument types that are on.
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            val trade = checkNotNull(room.tradeFragment())
            ShadowLooper.idleMainLooper()
            // The balances and positions are shared by the whole app: if another test's screen asked first, that test gave the same answer.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            val toasts = (trade.childFragmentManager.findFragmentByTag(TradeFragment.TOASTS_TAG) as ToastContainerFragment).binding.toastContainer
            // The app follows the service's changes once its positions are in (on another thread): the opening is sent until it has it.
            val open = PortfolioServiceSource.observeOpenPositions().filter { all -> all.any { it.id == "83041" } }.test()
            repeat(250) { if (open.valueCount() == 0) { position("open", 1); Thread.sleep(20) } }
            open.dispose()
            tapAssetInList(room, """{"assetId":1862,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"GBP/USD"}""")
            val panel = trade.childFragmentManager.findFragmentByTag(TradeFragment.TOP_PANEL_TAG)!!.requireView()
            val close = waitFor { panel.findViewById<View>(R.id.close) }

            dropRequests("close-position") // other tests' closes left unanswered
            close.performClick()
            answerRequest("close-position", "{}")
            // The server placed the closing order and tells, in its order state, that it rejected it.
            repeat(250) {
                if (toasts.childCount == 0) {
                    orders("""[{"user_id":1,"user_balance_id":11,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"REJECTED","active_id":1862,"raw_event":{"id":4107}}]""")
                    Thread.sleep(20)
                    ShadowLooper.idleMainLooper()
                }
            }

            assertEquals("Closing\nUnknown server error", (toasts.getChildAt(0) as TextView).text.toString())
        } finally {
            orders("[]")
            position("closed", 2)
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    private fun position(status: String, version: Int) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
        {"id":"83041","version":$version,"active_id":1862,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"$status"}}""", false)

    /** The portfolio service's order state event. */
    private fun orders(list: String) =
        WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":$list}}""", false)

    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }
}
