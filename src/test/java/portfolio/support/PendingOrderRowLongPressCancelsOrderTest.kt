package portfolio.support

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.dialog.confirmsell.ConfirmSellDialog
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.portfolio.hor.PortfolioViewModel
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A long press on a pending order's row of the portfolio's margin page asks to cancel the order; the confirmation
 * (the portfolio's ConfirmSellHandler) sends the order's "cancel-order" request, whose answer is logged.
 */
@RunWith(RobolectricTestRunner::class)
class PendingOrderRowLongPressCancelsOrderTest {

    @Test
    fun longPressConfirmedSendsCancelOrder() {
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
                SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)); put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) }
            )
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // The portfolio opens on the tab that has content when it opens.
            PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }.timeout(5, TimeUnit.SECONDS).blockingFirst()
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val page = waitFor { find<ListView>(portfolio.findViewById(R.id.fragmentContainer)) { true } }
            // The orders are answered while the page waits for them: the app sends its request from its background thread.
            val order = """[{"user_id":1,"user_balance_id":1,"instrument_type":"MARGIN_CFD_INSTRUMENT","kind":"DEFERRED","status":"NEW","active_id":8,"raw_event":{"id":51}}]"""
            val row = waitFor { orders(order); row(page).takeIf { it >= 0 } }

            page.onItemLongClickListener.onItemLongClick(page, page.getChildAt(row), row, 0L)
            val dialog = waitFor { portfolio.supportFragmentManager.fragments.firstOrNull { it is ConfirmSellDialog && it.view != null } }
            waitFor { find<TextView>(dialog.requireView()) { it.text == dialog.getString(android.R.string.ok) } }.performClick()
            answerRequest("cancel-order", "{}")
            // The cancel's completion is logged (OrderClosedLogAction).
            waitFor { ShadowLog.getLogsForTag(PortfolioViewModel.TAG).firstOrNull { it.msg == "Order has been closed" } }
        } finally {
            orders("[]")
        }
    }

    private fun row(list: ListView): Int = (0 until (list.adapter?.count ?: 0)).indexOfFirst { "${list.adapter.getItem(it)}".startsWith("Order 51") }

    /**
     * The portfolio service's answer to the app's pending orders request, if one waits, and its order state
     * event, to the app's subscription (the page's): the same orders.
     */
    private fun orders(list: String) {
        answerSent("portfolio.get-orders", """{"orders":$list}""")
        WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":$list}}""", false)
    }

    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }

    private inline fun <reified T : View> find(view: View?, crossinline test: (T) -> Boolean): T? =
        views(view).filterIsInstance<T>().firstOrNull { test(it) }

    private fun views(view: View?): List<View> = listOfNotNull(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
