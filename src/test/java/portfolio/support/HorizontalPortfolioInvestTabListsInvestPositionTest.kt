package portfolio.support

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The horizontal portfolio's invest page lists the user's open invest position: after a tap on the options tab and
 * then on the invest tab, the page shows the row that the screen's InvestUseCase made of the server's invest position
 * (first-commit PositionFormatFunction kind 2 with MultiStepMapper kind 1, StreamMapper kind 1, VellaRexHandler kind 1).
 */
@RunWith(RobolectricTestRunner::class)
class HorizontalPortfolioInvestTabListsInvestPositionTest {

    @Test
    fun investTabListsInvestPosition() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        try {
            features.load(SnapshotStateMap<String, Feature>().apply {
                listOf("new-horizontal-portfolio", "turbo", "invest").forEach { put(it, Feature(it, "enabled", null, null)) }
            })
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // The service opens an option and an invest position (sent until the app, subscribed on another thread, has them).
            waitFor {
                positions("open")
                PortfolioStoreHolder.store.stateProcessor.processor.value?.takeIf { it.hasOptions && it.hasInvestPositions }
            }
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID)
                .getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val tabs = portfolio.findViewById<View>(R.id.portfolioTabsFull)
            tabs.findViewById<View>(R.id.optionsTab).performClick()
            waitFor { tabs.findViewById<View>(R.id.optionsTab).takeIf { it.isSelected } }

            tabs.findViewById<View>(R.id.investTab).performClick()
            // The invest position's row (its asset not known here, the row starts with its asset id).
            waitFor {
                views(portfolio.window.decorView).filterIsInstance<ListView>()
                    .firstOrNull { list -> (0 until (list.adapter?.count ?: 0)).any { "${list.adapter.getItem(it)}".startsWith("93418 ") } }
            }
        } finally { // later tests' portfolios don't hold them
            positions("closed")
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    private fun positions(status: String) = listOf("92418" to "TURBO_INSTRUMENT", "93418" to "INVEST_INSTRUMENT").forEach { (id, type) ->
        WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":{"id":"$id","version":${if (status == "open") 1 else 2},
            "active_id":$id,"instrument_type":"$type","status":"$status","invest":10,"amount":10,"currency":"USD"}}""", false)
    }

    private fun views(view: View?): List<View> = listOfNotNull(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }
}
