package com.quavenor.portfolio.list

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/**
 * An open position that the portfolio service reports is a row of the portfolio list opened from the room, with its
 * investment and profit in the balance's currency (first-commit `LambdaDispatcher` kind 3).
 */
@RunWith(RobolectricTestRunner::class)
class PortfolioListPositionRowShowsItsFiguresTest {

    @Test
    fun positionRowShowsItsFigures() {
        val before = BalanceMediatorImpl.instance.getBalanceData()
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The service's position changes are followed for the instrument types that are on.
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) })
        try {
            BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(32L, 1, BigDecimal(500), "USD"), Currency(name = "USD")))
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            ShadowLooper.idleMainLooper()
            val list = ((portfolio.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PortfolioListFragment).requireView() as android.view.ViewGroup).getChildAt(1) as RecyclerView
            // The server answers the positions request, unless another test's screen already got them (they are shared).
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            val assets = """{"assets":[{"assetId":5,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Gold"}]}"""
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
            val end = System.currentTimeMillis() + 8000
            var rows = emptyList<String>()
            // After its count and raw profit: its investment in dollars, and its profit (the service's position carries none).
            val row = "  2.5    0.0  120.00  0.00"
            while (row !in rows && System.currentTimeMillis() < end) {
                position(1, "open")
                runCatching { answerSent("get-underlying-list", assets) } // as the app asks, from its background thread
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                rows = (0 until list.childCount).map { "${(list.getChildAt(it) as TextView).text}" }
            }
            assertTrue(rows.toString(), row in rows)
        } finally {
            // the position closes, so the positions shared with later tests are as they were
            position(2, "closed")
            features.load(SnapshotStateMap<String, Feature>())
            before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
        }
    }

    private fun position(version: Int, status: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":{"id":"6811",
        "version":$version,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"$status","count":2.5,"invest":120,"amount":120,"currency":"USD"}}""", false)
}
