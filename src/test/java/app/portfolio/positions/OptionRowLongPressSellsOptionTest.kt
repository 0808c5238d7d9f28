/*
 * Turns on two feature flags, builds the trade room and feeds an open binary option position
 * through WebSocketHandler until the portfolio provider has it. It opens the portfolio activity
 * from the micro portfolio and shows the options tab. A long press on the option's row is
 * confirmed with OK. The queued "sell-options" message must carry the id as a one-element array.
 * The test answers it and waits until the sale task for that id is gone. The finally block closes
 * the position, forgets the positions answer and clears the flags.
 */
package app.portfolio.positions

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.dialog.confirmsell.ConfirmSellDialog
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.quavenor.core.data.requests.ServerRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import portfolio.support.PortfolioStoreHolder
import java.util.Queue
import java.util.concurrent.TimeUnit

/**
 * A long press on an option's row of the portfolio's options page asks to sell it; the confirmation (the portfolio's
 * ConfirmSellHandler) sells it with first-commit "sell-options" (the ids as one array), and its close ends when the
 * server answers.
 */
@RunWith(RobolectricTestRunner::class)
class OptionRowLongPressSellsOptionTest {

    @Test
    fun longPressConfirmedSendsSellOptions() {
        // The feature store comes from the application's core component, so flags loaded here
        // apply app-wide until they are reset in finally.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        try {
            // Both flags are loaded as enabled before the activity is built, so the room starts
            // with them on.
            features.load(SnapshotStateMap<String, Feature>().apply {
                listOf("new-horizontal-portfolio", "binary").forEach { put(it, Feature(it, "enabled", null, null)) }
            })
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // runCatching lets the test go on if answering portfolio.get-positions throws; the
            // empty list means only the event below adds a position.
            runCatching { answerRequest("portfolio.get-positions", """{"positions":[]}""") }
            // The service opens an option position (sent until the app, subscribed on another thread, has it).
            val option = waitFor { option("open"); PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().firstOrNull { it.id == "91418" } }
            // This blocks for up to 5 seconds until the portfolio store reports options, and
            // throws on timeout.
            PortfolioStoreHolder.store.observedState.filter { it.hasOptions }.timeout(5, TimeUnit.SECONDS).blockingFirst()
            // Clicking the first child of the micro portfolio container starts the portfolio
            // activity, which is taken from the room's next started intent.
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            portfolio.findViewById<View>(R.id.portfolioTabsFull).findViewById<View>(R.id.optionsTab).performClick()
            // The label joins three parts with two spaces each. It must equal an adapter item's
            // string form for row() to find it.
            val label = "${option.getInstrumentId()}  ${option.getFormattedOpenQuote()}  ${option.pnl()}"
            // This waits for any ListView under the fragment container that has a row with this
            // label.
            val page = waitFor { find<ListView>(portfolio.findViewById(R.id.fragmentContainer)) { row(it, label) >= 0 } }
            dropRequests("sell-options")

            // The long-click listener is called directly with the row found by label and the view
            // at that index.
            page.onItemLongClickListener.onItemLongClick(page, page.getChildAt(row(page, label)), row(page, label), 0L)
            val dialog = waitFor { portfolio.supportFragmentManager.fragments.firstOrNull { it is ConfirmSellDialog && it.view != null } }
            // The confirm button is found by its text, Android's "OK" string, anywhere in the
            // dialog's view tree.
            waitFor { find<TextView>(dialog.requireView()) { it.text == dialog.getString(android.R.string.ok) } }.performClick()
            // This waits until a queued message's msg.name is "sell-options" and returns that msg.
            val sale = waitFor { pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.firstOrNull { it.get("name").asString == "sell-options" } }
            // The id goes out as a JSON number inside an array, not as the string "91418".
            assertEquals("[91418]", sale.getAsJsonObject("body").get("options_ids").toString())
            answerRequest("sell-options", "{}")
            // The sale's close ends with the server's answer.
            waitFor { TradingBloc.sellPositionTasks.blockingFirst().takeIf { "91418" !in it } }
        } finally { // later tests' portfolios don't hold it
            // The closed event carries version 2, above the open event's 1.
            option("closed")
            ServerRequest.forget("portfolio.get-positions") // its empty answer isn't kept for them either
            // Loading an empty map leaves no feature on for later tests.
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * Returns the index of the first adapter item whose string equals label. It returns -1 when
     * there is none, including when the adapter is null, whose count is then taken as 0.
     */
    private fun row(list: ListView, label: String): Int = (0 until (list.adapter?.count ?: 0)).indexOfFirst { "${list.adapter.getItem(it)}" == label }

    /**
     * Reads WebSocketHandler's static "pending" queue by reflection on each access; its entries
     * are parsed as JSON strings.
     */
    private val pending get() = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * Sends a portfolio position-changed event for id 91418 as a BINARY_INSTRUMENT. "open" gets
     * version 1 and any other status gets version 2.
     */
    private fun option(status: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":{"id":"91418",
        "version":${if (status == "open") 1 else 2},"active_id":91418,"instrument_type":"BINARY_INSTRUMENT","status":"$status","invest":10,"amount":10,"currency":"USD"}}""", false)

    /**
     * This polls for up to 8 seconds, idling the main looper and sleeping 20 ms per pass, and
     * returns the first non-null value. After the timeout, one last call goes through
     * checkNotNull, which throws an IllegalStateException if that call is still null.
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
     * Returns the first view of type T in the tree under view that passes test, or null.
     */
    private inline fun <reified T : View> find(view: View?, crossinline test: (T) -> Boolean): T? =
        views(view).filterIsInstance<T>().firstOrNull { test(it) }

    /**
     * Lists view and then every descendant, depth first with each parent before its children. A
     * null view yields an empty list.
     */
    private fun views(view: View?): List<View> = listOfNotNull(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
