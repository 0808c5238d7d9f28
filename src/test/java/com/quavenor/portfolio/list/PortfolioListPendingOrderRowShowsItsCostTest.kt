package com.quavenor.portfolio.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.portfolio.activity.PortfolioActivity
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
import java.math.BigDecimal

/** A pending order that the portfolio service answers is a row of the portfolio list opened from the room, with the order's cost and its change. */
@RunWith(RobolectricTestRunner::class)
class PortfolioListPendingOrderRowShowsItsCostTest {

    @Test
    fun pendingOrderRowShowsItsCost() {
        // The order's instrument type is on, as the server's features tell it (the app follows orders of the types on).
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) })
        // The selected balance is the app's: another test's may be kept, so this one is selected, and given back after.
        val before = BalanceMediatorImpl.instance.getBalanceData()
        try {
            BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(31L, 1, BigDecimal(500), "USD"), Currency(name = "USD")))
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            ShadowLooper.idleMainLooper()
            val list = ((portfolio.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PortfolioListFragment).requireView() as android.view.ViewGroup).getChildAt(1) as RecyclerView
            // The server answers the positions request, unless another test's screen already got them (they are shared).
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // The assets' list is shared by the app: an earlier screen may have had it, and the server tells of its change.
            val assets = """{"assets":[{"assetId":5,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Gold"}]}"""
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
            // The app asks the portfolio service for the pending (deferred) orders of the account's balance: the server
            // answers with this one.
            answerRequest("portfolio.get-orders",
                """{"orders":[{"user_id":1,"user_balance_id":1,"instrument_type":"MARGIN_CFD_INSTRUMENT","kind":"DEFERRED","status":"NEW","active_id":8,"raw_event":{"id":41}}]}""")
            val end = System.currentTimeMillis() + 8000
            var rows = emptyList<String>()
            // The order carries no count or price (the portfolio's orders don't), so it costs 0 at its asset's precision.
            val row = "  0.0  0.0  0.00  0.00"
            while (row !in rows && System.currentTimeMillis() < end) {
                runCatching { answerSent("get-underlying-list", assets) } // as the app asks, from its background thread
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                rows = (0 until list.childCount).map { "${(list.getChildAt(it) as TextView).text}" }
            }
            assertTrue(rows.toString(), row in rows)
        } finally {
            orders("[]")
            before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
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
