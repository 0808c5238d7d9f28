/*
 * Checks that tapping the options tab of the horizontal portfolio stores OPTIONS as the user's
 * last selection in the prefs that survive signing out. The test enables two features and opens
 * the trade room. It then gives the socket a margin position answer and an open option position
 * event, and waits for the portfolio store to report options. Next it opens the portfolio through
 * the micro-portfolio, taps the tab and polls the stored selection. waitFor, find and views poll
 * and search the view tree while idling the main looper. option sends the option's
 * position-changed event, and the finally block closes that option again.
 */
package portfolio.support

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.portfolio.hor.Selection
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A tap on the horizontal portfolio's options tab keeps that tab as the user's last one, in the prefs that outlive
 * signing out (first-commit MultiActionFunction kind 2, over the portfolio's last-selection stream).
 */
@RunWith(RobolectricTestRunner::class)
class HorizontalPortfolioTabIsKeptForTheUserTest {

    @Test
    fun optionsTabIsKept() {
        // The feature store is fetched before the try so the finally block can reload it even if a
        // later step fails.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        try {
            features.load(SnapshotStateMap<String, Feature>().apply {
                listOf("new-horizontal-portfolio", "turbo").forEach { put(it, Feature(it, "enabled", null, null)) }
            })
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // runCatching lets the test go on when the positions request has no pending copy to
            // answer, for instance because another test's screen already asked and got the same
            // answer.
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"78","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // The service opens an option position (sent until the app, subscribed on another thread, has it).
            waitFor { option("open"); PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().firstOrNull { it.id == "91418" } }
            // Blocks until the store emits a state with options. After 8 seconds the timeout ends
            // the stream with an error, and the test fails.
            PortfolioStoreHolder.store.observedState.filter { it.hasOptions }.timeout(8, TimeUnit.SECONDS).blockingFirst()
            // Clicking the first child of the micro-portfolio container starts the portfolio
            // activity. The next line builds that activity from the intent the click started.
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            // The user taps once the portfolio shows its first page: its tab selections are followed (on another
            // thread) by then, and a tap before it went unkept.
            waitFor { find<ListView>(portfolio.findViewById(R.id.fragmentContainer)) }
            // The tap waits until the list is found, because the tab selections are only followed
            // after the first page shows.
            portfolio.findViewById<View>(R.id.portfolioTabsFull).findViewById<View>(R.id.optionsTab).performClick()
            // The kept selection is read from the cross-logout prefs of the signed-in account's
            // user id. It is polled below because it is written on another thread.
            val kept = CrossLogoutUserPrefs[CoreApp.account().userId].portfolioSelection
            val end = System.currentTimeMillis() + 5000
            // Polls for up to 5 seconds, idling the main looper every 20 ms, until the kept value
            // is OPTIONS.
            while (kept.get() != Selection.OPTIONS && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            assertEquals(Selection.OPTIONS, kept.get())
        } finally { // later tests' portfolios don't hold it
            // Sends the option's closing event so portfolios in later tests do not keep the open
            // option.
            option("closed")
            // Hands the store an empty feature map in place of the two features enabled above.
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * Polls get for up to 8 seconds, running pending main-looper work before each try. It returns
     * the first non-null value.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        // One last try after the deadline. checkNotNull throws IllegalStateException if it is
        // still null, which fails the calling test.
        return checkNotNull(get())
    }

    /**
     * Returns the first view of type T in the subtree, the root included, in the order views lists
     * them.
     */
    private inline fun <reified T : View> find(view: View?): T? = views(view).filterIsInstance<T>().firstOrNull()

    /**
     * Flattens the tree depth-first: a view comes before its children, and children keep their
     * index order. A null view gives an empty list.
     */
    private fun views(view: View?): List<View> = listOfNotNull(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Sends the option's position-changed event straight into the socket handler. "open" gets
     * version 1 and any other status gets version 2, so the closing event carries a higher version
     * than the opening one.
     */
    private fun option(status: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":{"id":"91418",
        "version":${if (status == "open") 1 else 2},"active_id":91418,"instrument_type":"TURBO_INSTRUMENT","status":"$status","invest":10,"amount":10,"currency":"USD"}}""", false)
}
