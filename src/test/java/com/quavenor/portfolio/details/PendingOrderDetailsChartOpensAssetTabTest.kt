/*
 * Follows the same route as the cancel test, to the details of margin pending order 31 on asset 8.
 * It checks that the details' chart window holds a first tab of type PortfolioTab2 for that asset.
 * Requests are answered with answerRequest and answerSent, and events are pushed through
 * WebSocketHandler.handleText. waitFor polls the main looper here for up to 5000 ms. The finally
 * block is entered once the details fragment is found; it feeds an empty order list and loads an
 * empty feature map.
 */
package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.portfolio.PortfolioTab2
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import portfolio.support.PortfolioStoreHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A pending order's details (opened from its row in the portfolio's margin page) load their chart with a tab of the
 * order's asset (first-commit DetailsCompletableMapper, its ChartLoader.addTab running CreateTabRunnable).
 */
@RunWith(RobolectricTestRunner::class)
class PendingOrderDetailsChartOpensAssetTabTest {

    @Test
    fun chartShowsTheOrdersAsset() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        // The store is kept so the finally block can load it again with no features.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)); put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) })
        listOf("get-underlying-list", "get-currencies-list").forEach { ServerRequest.forget(it) }
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // runCatching lets the test go on if answering the positions request throws.
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        // The portfolio opens on the tab that has content when it opens.
        PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        // The click only records the started intent, which the next line builds into
        // PortfolioActivity.
        checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        // The predicate accepts any ListView, so this returns the first one under
        // fragmentContainer.
        val page = waitFor { find<ListView>(portfolio.findViewById(R.id.fragmentContainer)) { true } }
        val list = """[{"user_id":1,"user_balance_id":1,"instrument_type":"MARGIN_CFD_INSTRUMENT","kind":"DEFERRED","status":"NEW","active_id":8,"raw_event":{"id":31}}]"""
        orders(list)
        // The orders answer is repeated on every poll until row reports a non-negative index.
        waitFor { answerSent("portfolio.get-orders", """{"orders":$list}"""); row(page).takeIf { it >= 0 } }
        page.performItemClick(page, row(page), 0L)
        ShadowLooper.idleMainLooper()
        // The cast fails the test if the panel holds another fragment or none.
        val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
        try {
            // The assets' list is shared by the app: an earlier screen may have had it, and the server tells of its change.
            val gold = """{"assets":[{"assetId":8,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Gold"}]}"""
            answerSent("get-underlying-list", gold)
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$gold}""", false)
            answerRequest("get-currencies-list", """{"currencies":[{"id":8,"name":"USD"}]}""")
            runCatching { answerRequest("get-brand-icons", "{}") }

            // `as? PortfolioTab2` yields null for a missing tab or a tab of another type, so
            // polling continues until the right tab appears or time runs out.
            val tab = waitFor { answerSent("get-underlying-list", gold); answerSent("get-brand-icons", "{}"); details.viewModel.chartWindow.tabs.firstOrNull() as? PortfolioTab2 }
            // 8 is the active_id given for order 31 above.
            assertEquals(8, tab.asset.assetId)
        } finally {
            orders("[]")
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    /**
     * Returns the index of the first item whose string starts with "Order 31", or -1 if there is
     * none.
     */
    private fun row(list: ListView): Int = (0 until (list.adapter?.count ?: 0)).indexOfFirst { "${list.adapter.getItem(it)}".startsWith("Order 31") }

    /**
     * The portfolio service's answer to the app's pending orders request, if one waits, and its order state
     * event, to the app's subscription (the page's): the same orders.
     */
    private fun orders(list: String) {
        answerSent("portfolio.get-orders", """{"orders":$list}""")
        WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":$list}}""", false)
    }

    /**
     * With a 5000 ms deadline and 20 ms sleeps this makes about 250 tries. A final null result
     * makes checkNotNull throw.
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

    private inline fun <reified T : View> find(view: View?, crossinline test: (T) -> Boolean): T? =
        views(view).filterIsInstance<T>().firstOrNull { test(it) }

    /**
     * Collects views depth first, each parent before its children.
     */
    private fun views(view: View?): List<View> = listOfNotNull(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
