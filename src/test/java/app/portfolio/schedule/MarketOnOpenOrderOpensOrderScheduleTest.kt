/*
 * Turns on the margin-forex feature and builds the trade room. It then keeps feeding a portfolio
 * orders-state event with one MARKET_ON_OPEN order until an OrderScheduleFragment appears anywhere
 * in the fragment tree. The schedule's order must carry the event id 4109. The finally block
 * clears the orders, dismisses the popup's dialog and clears the features, so later tests start
 * without them.
 */
package app.portfolio.schedule

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** An order that the server's order state tells set to open with the market opens, over the trade room, its trading schedule. */
@RunWith(RobolectricTestRunner::class)
class MarketOnOpenOrderOpensOrderScheduleTest {

    /**
     * Flattens a fragment manager into each fragment followed by the fragments of its child
     * manager, recursively, so a nested schedule is found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun marketOnOpenOrderOpensTheSchedule() {
        // The store is app-wide, so the flag set below stays on until it is reset in finally.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The service's orders are followed for the instrument types that are on.
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // The order names balance 11, which this answer supplies; runCatching lets the test go
            // on if answering throws.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val end = System.currentTimeMillis() + 8000
            var schedule: OrderScheduleFragment? = null
            // The event is sent again on every pass, for up to 8 seconds, until the schedule
            // fragment is found.
            while (schedule == null && System.currentTimeMillis() < end) {
                orders("""[{"user_id":1,"user_balance_id":11,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"NEW","active_id":1862,
                    "raw_event":{"id":4109,"type":"MARKET_ON_OPEN"}}]""")
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
                schedule = all(room.supportFragmentManager).filterIsInstance<OrderScheduleFragment>().firstOrNull()
            }
            // The raw event's id 4109 must come back as the order's numeric id, as a Long.
            assertEquals(4109L, checkNotNull(schedule).order.numericId())
        } finally {
            // An empty list replaces the order state.
            orders("[]")
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            // Loading an empty map leaves no feature on for later tests.
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /** The portfolio service's order state event. */
    private fun orders(list: String) =
        WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":$list}}""", false)
}
