package com.quavenor.portfolio.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The portfolio list opened from the room follows the newest rows: when the server's order state adds orders after
 * the rows shown, the list scrolls to the last one.
 */
@RunWith(RobolectricTestRunner::class)
class PortfolioListFollowsNewestRowTest {

    @Test
    fun addedOrdersScrollTheListToTheLastRow() {
        // The order's instrument type is on, as the server's features tell it (the app follows orders of the types on).
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(com.quavenor.portfolio.activity.PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            ShadowLooper.idleMainLooper()
            val list = ((portfolio.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PortfolioListFragment).requireView() as ViewGroup).getChildAt(1) as RecyclerView
            // The server answers the positions request, unless another test's screen already got them (they are shared).
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // Answered while the list waits: the app sends its orders request from its background thread.
            waitUntil { orders(61..61); "61" in ids(list) }

            orders(61..120)
            waitUntil { "120" in ids(list) && list.scrollY > 0 }
            assertTrue(list.scrollY > 0)
        } finally {
            orders(IntRange.EMPTY)
        }
    }

    private fun ids(list: RecyclerView): List<Any?> = (list.adapter as PortfolioListAdapter).itemList.items.map { it.id }

    /**
     * The portfolio service's answer to the app's pending orders request, if one waits, and its order state event, with
     * the pending orders of these ids.
     */
    private fun orders(ids: IntRange) {
        val orders = ids.joinToString(",") {
            """{"user_id":1,"user_balance_id":1,"instrument_type":"MARGIN_CFD_INSTRUMENT","kind":"DEFERRED","status":"NEW","active_id":8,"raw_event":{"id":$it}}"""
        }
        answerSent("portfolio.get-orders", """{"orders":[$orders]}""")
        WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":[$orders]}}""", false)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            // The main thread's frames (the list's layout) come as its clock moves on.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
