/*
 * Drives the app under Robolectric from the trade screen's micro portfolio into one margin
 * position's details, presses sell and confirms twice, then counts the "close-position" messages
 * waiting in the socket handler's pending queue. The positions request is answered by hand, and
 * the asset of each cached position is inserted before the row is clicked. waitFor polls with the
 * main looper idled on each turn, while find and views walk a view tree depth first to pick out
 * buttons by type and text. The finally block reloads an empty feature map, so later tests start
 * with no features on.
 */
package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * Selling a position again while its close is under way (app.trading.positions.TaskUpsertFunction in
 * TradingBloc.handleClose) sends no second "close-position": both sells end with the first one's answer.
 */
@RunWith(RobolectricTestRunner::class)
class PositionSellAgainWhileClosingSendsNoSecondCloseTest {

    @Test
    fun secondSellWaitsForTheFirstClose() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // Earlier "close-position" requests are dropped so that the count asserted below is of
        // this test's sends only.
        dropRequests("close-position")
        // Forgetting the positions request lets the app ask again, so the answer given below can
        // reach it.
        com.quavenor.core.data.requests.ServerRequest.forget("portfolio.get-positions")
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // runCatching lets the test go on when no positions request is waiting, as when the
            // app already holds an answer from another test.
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"78","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            // Blocks for up to five seconds until the store reports margin positions; on timeout
            // blockingFirst throws and the test fails here.
            portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
                .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
            // Clicking the first micro portfolio row starts PortfolioActivity; its intent is taken
            // from the shadow and used to build that activity.
            checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
            val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            ShadowLooper.idleMainLooper()
            val page = waitFor { find<ListView>(portfolio.findViewById(R.id.fragmentContainer)) { (it.adapter?.count ?: 0) > 0 } }
            PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
                AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
            }
            // Row 0 opens the details in panelContainer; the cast below fails if another fragment
            // sits there.
            page.performItemClick(page, 0, 0L)
            ShadowLooper.idleMainLooper()
            val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment

            // In each round the sell is confirmed, then the test waits until at least one close
            // request is pending and the dialog is gone. In the second round that wait passes at
            // once, because the first request is still unanswered, so only the count after the
            // pause shows whether a second one was sent.
            repeat(2) {
                checkNotNull(details.binder.sellContainer.findViewById<View>(R.id.btnSell)).performClick()
                val dialog = waitFor { portfolio.supportFragmentManager.fragments.firstOrNull { it is ConfirmSellDialog && it.view != null } }
                waitFor { find<TextView>(dialog.requireView()) { it.text == dialog.getString(android.R.string.ok) } }.performClick()
                // takeIf turns a count of zero into null, which keeps waitFor polling.
                waitFor { closeRequests().takeIf { it > 0 } }
                waitFor<Boolean> { portfolio.supportFragmentManager.fragments.none { it is ConfirmSellDialog }.takeIf { it } }
            }
            // The pause and idle give a second close request time to be queued before it is
            // counted.
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            assertEquals(1, closeRequests())
            // Answering the single close should finish both sells; the wait ends once
            // sellPositionTasks holds no task.
            answerRequest("close-position", "{}")
            waitFor<Boolean> { TradingBloc.sellPositionTasks.blockingFirst().isEmpty().takeIf { it } }
        } finally {
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * Reads the handler's private "pending" field by reflection with a null receiver, so it is a
     * static field. Each entry is parsed as JSON, and those whose msg.name is "close-position" are
     * counted.
     */
    private fun closeRequests(): Int {
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        return pending.count { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg").get("name").asString == "close-position" }
    }

    /**
     * Polls every 20 ms for up to 5000 ms, idling the main looper before each try, and returns the
     * first non-null value. After the deadline it tries once more, and checkNotNull throws
     * IllegalStateException if that is still null.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }

    /**
     * Returns the first view of type T, in depth-first preorder, that passes test; null when none
     * does or view is null.
     */
    private inline fun <reified T : View> find(view: View?, crossinline test: (T) -> Boolean): T? =
        views(view).filterIsInstance<T>().firstOrNull { test(it) }

    /**
     * Lists the view itself before its descendants, child by child; a null view gives an empty
     * list.
     */
    private fun views(view: View?): List<View> = listOfNotNull(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
