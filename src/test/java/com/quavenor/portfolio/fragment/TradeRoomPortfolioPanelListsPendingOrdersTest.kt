package com.quavenor.portfolio.fragment

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.component.adapter.PendingOrdersAdapter
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A pending order of the portfolio service's order state is listed in the trade room's small portfolio panel, in a
 * pending row on its asset, with its amount.
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomPortfolioPanelListsPendingOrdersTest {

    @Test
    fun panelListsThePendingOrder() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(SnapshotStateMap<String, Feature>().apply {
            put("margin-forex", Feature("margin-forex", "enabled", null, null))
        })
        // The app-wide portfolio model posts its pending orders to the main thread, one post at a time: a post that an
        // earlier test's room left queued is delivered here, as the app's main thread would have done.
        ShadowLooper.idleMainLooper()
        val pendingOrders = MicroPortfolioViewModel.instanceSupplier.get().pending
        val pending = LiveData::class.java.getDeclaredField("pending").apply { isAccessible = true }
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        pending.get(pendingOrders).takeIf { it !== notSet }?.let { pending.set(pendingOrders, notSet); @Suppress("UNCHECKED_CAST") (pendingOrders as androidx.lifecycle.MutableLiveData<Any?>).value = it }
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The positions are shared by the whole app: if another test's screen asked first, that test gave the same answer.
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        val list = checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID)
            .getChildAt(0).findViewById<RecyclerView>(com.quavenor.R.id.pendingOrders)
        val adapter = list.adapter as PendingOrdersAdapter

        // The service tells its order state (sent until the app, subscribed on another thread, has it) and answers the
        // assets of the order's instrument type as the app asks for them.
        val assets = """{"assets":[{"assetId":1874,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"Nickel"}]}"""
        try {
            val end = System.currentTimeMillis() + 10000
            while (adapter.items.none { it.order.numericId() == 61L } && System.currentTimeMillis() < end) {
                orders("""[{"user_id":1,"user_balance_id":1,"instrument_type":"MARGIN_FOREX_INSTRUMENT","kind":"DEFERRED","status":"NEW","active_id":1874,"raw_event":{"id":61}}]""")
                answerSent("get-underlying-list", assets)
                answerSent("get-brand-icons", "{}")
                WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
            val index = adapter.items.indexOfFirst { it.order.numericId() == 61L }
            val row = list.findViewHolderForAdapterPosition(index) as PendingOrdersAdapter.Holder
            assertEquals("Nickel", adapter.items[index].asset.name)
            assertTrue(row.binding.amount.text.isNotEmpty())
        } finally {
            orders("[]")
        }
    }

    /**
     * The portfolio service's answer to the app's pending orders request, if one waits, and its order state
     * event, to the app's subscription: the same orders.
     */
    private fun orders(list: String) {
        answerSent("portfolio.get-orders", """{"orders":$list}""")
        WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":$list}}""", false)
    }
}
