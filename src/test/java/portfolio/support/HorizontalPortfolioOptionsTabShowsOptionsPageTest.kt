/*
 * Checks that the horizontal portfolio first shows its margin page and that a tap on the options
 * tab selects that tab and shows a different list. The rows of that list must equal the expected
 * rows, in order. A margin position is answered, and a turbo position 91417 is pushed through the
 * socket handler until the cached provider holds it. The test then waits for the store to report
 * both kinds of position and opens the portfolio. The expected rows are built from the cached
 * non-margin positions in the same format as the adapter items' text. The finally block closes the
 * pushed position and loads an empty feature map.
 */
package portfolio.support

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The horizontal portfolio with a margin and an option position opens on the margin page; a tap on the options tab
 * (first-commit PortfolioTabsDelegate's tabs) marks the tab selected and shows the option positions' page.
 */
@RunWith(RobolectricTestRunner::class)
class HorizontalPortfolioOptionsTabShowsOptionsPageTest {

    @Test
    fun optionsTabShowsOptionPositions() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        try {
            // The service's position changes are followed for the instrument types that are on.
            features.load(SnapshotStateMap<String, Feature>().apply {
                listOf("new-horizontal-portfolio", "turbo").forEach { put(it, Feature(it, "enabled", null, null)) }
            })
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // The service opens an option position (sent until the app, subscribed on another thread, has it).
            waitFor { option("open"); PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().firstOrNull { it.id == "91417" } }
            // A second wait, because the position being in the provider's cache does not mean the
            // store's state has it yet.
            PortfolioStoreHolder.store.observedState.filter { it.hasOptions && it.hasMarginPositions }.timeout(5, TimeUnit.SECONDS).blockingFirst()
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            // Built from the intent that the micro-portfolio click started.
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val screen = portfolio.findViewById<View>(R.id.fragmentContainer)
            // The options page's rows: one for each open position that is not a margin one.
            val optionRows = PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().filter { !it.isMarginal() }
                .map { "${it.getInstrumentId()}  ${it.getFormattedOpenQuote()}  ${it.pnl()}" }
            // The margin page is the first ListView under the screen that has any rows.
            val marginPage = waitFor { find<ListView>(screen)?.takeIf { rows(it).isNotEmpty() } }
            // Proves the margin page differs from the expected option rows, so the later equality
            // cannot pass on the margin list.
            assertNotEquals(optionRows, rows(marginPage))

            val tabs = portfolio.findViewById<View>(R.id.portfolioTabsFull)
            tabs.findViewById<View>(R.id.optionsTab).performClick()
            // `!==` requires a different ListView instance, so the same margin list filled with
            // new rows does not count.
            val page = waitFor { find<ListView>(screen)?.takeIf { it !== marginPage && rows(it).isNotEmpty() } }
            // List equality checks order, so the options page must list the rows in the provider's
            // order.
            assertEquals(optionRows, rows(page))
            assertTrue(tabs.findViewById<View>(R.id.optionsTab).isSelected)
        } finally { // later tests' portfolios don't hold it
            // Version 2 with status "closed" replaces the version-1 open position, so later tests'
            // portfolios do not list it.
            option("closed")
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    private fun option(status: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":{"id":"91417",
        "version":${if (status == "open") 1 else 2},"active_id":91417,"instrument_type":"TURBO_INSTRUMENT","status":"$status","invest":10,"amount":10,"currency":"USD"}}""", false)

    /**
     * Returns each adapter item's text, or an empty list when the list has no adapter.
     */
    private fun rows(list: ListView): List<String> = (0 until (list.adapter?.count ?: 0)).map { "${list.adapter.getItem(it)}" }

    /**
     * Polls with an 8 s limit, idling the main looper and sleeping 20 ms per try; after the
     * deadline, checkNotNull gives a final try that fails the test if the result is still null.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }

    /**
     * Returns the first view of type T in pre-order, searching from the given view itself.
     */
    private inline fun <reified T : View> find(view: View?): T? = views(view).filterIsInstance<T>().firstOrNull()

    /**
     * Flattens the tree in pre-order, with each parent before its children; a null view gives an
     * empty list.
     */
    private fun views(view: View?): List<View> = listOfNotNull(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
