/*
 * Drives the room activity into the horizontal portfolio and opens a margin position's details
 * fragment. The first test checks the header, summary, totals and footer presenters of an open
 * position. The second checks the empty holder that a pending order puts in the footer container.
 * Both tests enable the same two features, answer the positions request, and wait for the
 * portfolio store to report margin positions. Each then clicks the first micro-portfolio item and
 * builds the PortfolioActivity from the intent that click started. The helpers poll with waitFor,
 * find the page's ListView with listIn, and push orders with orders.
 */
package portfolio.details.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A margin position's details (opened from its row in the horizontal portfolio) show, around their body, the header
 * (the position's count with its direction's arrow, and the asset's name), the summary, the totals and the footer
 * (the position's profit under its label). A pending order's details, which have no footer, show the order's row alone
 * (the empty part).
 */
@RunWith(RobolectricTestRunner::class)
class PositionDetailsShowsHeaderSummaryTotalsFooterTest {

    @Test
    fun detailsShowHeaderSummaryTotalsAndFooter() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        // Runs before the activity is built, so it applies to the requests the new screens make
        // from here on.
        com.quavenor.core.data.requests.ServerRequest.forget("portfolio.get-positions")
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)); put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Runs the work that the activity posted while starting before the positions answer is
        // given.
        ShadowLooper.idleMainLooper()
        // Wrapped in runCatching because answerRequest can throw, as when the positions were
        // already fetched by an earlier screen; the wait below succeeds in either case.
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN","count":2}]}""") }
        // Blocks until the store's state has margin positions; after 5 s the timeout makes
        // blockingFirst throw instead of hanging the test.
        portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
            .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        // Robolectric only records the intent that the click starts, so the portfolio activity is
        // built from shadowOf(room).nextStartedActivity.
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val end = System.currentTimeMillis() + 5000
        var page: ListView? = null
        // Polls for up to 5 s until a ListView with at least one item exists; if none is found,
        // page stays null and checkNotNull below fails the test.
        while ((page?.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            page = listIn(portfolio.findViewById<View>(R.id.fragmentContainer))
            Thread.sleep(20)
        }
        // Stores a name for each cached position's asset before the details open, so the header,
        // summary and totals show a known name; for example, an assetId of 5 gives "Asset 5".
        PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
            AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
        }

        // Clicks the page's first row, which opens that position's details in panelContainer.
        checkNotNull(page).performItemClick(page, 0, 0L)
        ShadowLooper.idleMainLooper()
        val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
        // Expected values come from the cached position whose id matches the fragment's
        // positionId, the same data the screen draws from; first() throws if no position matches.
        val position = PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().first { it.id == details.positionId }
        val asset = "Asset ${position.assetId}"
        val view = details.requireView()

        // The header's action (DetailsActionFunction kind 0): the count, the asset's name, the arrow of the direction.
        val header = details.presenters.get(details.binder.headerContainer.id) as PortfolioDetailsHeaderHolder
        // Compares only the text before '.', so a shown "2.00" still matches a count of 2.
        assertEquals(position.count().toInt().toString(), header.binding.quantityValue.text.toString().substringBefore('.'))
        assertEquals(asset, header.binding.detailValue.text.toString())
        // Index 0 of compoundDrawablesRelative is the start drawable; only its presence is
        // checked, not which arrow it is.
        assertNotNull(header.binding.quantityValue.compoundDrawablesRelative[0])
        // The footer: the profit (none here) under its label, on the summary and totals too.
        val label = details.getString(R.string.pnl_equal)
        // The presenters are looked up by the id of the container view that holds them.
        val footer = details.presenters.get(view.findViewById<View>(R.id.footerContainer).id) as PortfolioDetailsFooterHolder
        assertEquals(label, footer.binding.titleView.text.toString())
        val summary = details.presenters.get(details.binder.infoContainer.id) as PortfolioDetailsSummaryHolder
        assertEquals(asset, summary.binding.title.text.toString())
        assertEquals(label, summary.binding.primaryTextView.text.toString())
        val totals = details.presenters.get(view.findViewById<View>(R.id.totalsContainer).id) as PortfolioDetailsTotalsHolder
        assertEquals(asset, totals.binding.title.text.toString())
        assertEquals(label, totals.binding.name.text.toString())
        // The totals repeat whatever the footer shows as its value, so the two texts are compared
        // with each other.
        assertEquals(footer.binding.valueView.text.toString(), totals.binding.description.text.toString())
    }

    @Test
    fun pendingOrderDetailsShowTheirRowWithoutFooter() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)); put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) }
        )
        // Both lists are answered without runCatching once the details are open, after these calls
        // have dropped them.
        listOf("get-underlying-list", "get-currencies-list").forEach { com.quavenor.core.data.requests.ServerRequest.forget(it) }
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
            .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        // Waits only for a ListView to exist; the order row is looked for next.
        val page = waitFor { listIn(portfolio.findViewById<View>(R.id.fragmentContainer)) }
        // The orders are answered while the page waits for them: the app sends its request from its background thread.
        val order = """[{"user_id":1,"user_balance_id":1,"instrument_type":"MARGIN_CFD_INSTRUMENT","kind":"DEFERRED","status":"NEW","active_id":8,"raw_event":{"id":32}}]"""
        // On each try, the orders are pushed again and the row index is searched for an item whose
        // text starts with "Order 32", matching the raw_event id above; a null result keeps the
        // wait going.
        val row = waitFor { orders(order); (0 until (page.adapter?.count ?: 0)).firstOrNull { "${page.adapter.getItem(it)}".startsWith("Order 32") } }
        page.performItemClick(page, row, 0L)
        ShadowLooper.idleMainLooper()
        val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
        // Answered after the details fragment exists, so the assets and currencies arrive while
        // the details are open.
        answerRequest("get-underlying-list", """{"assets":[{"assetId":8,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Gold"}]}""")
        answerRequest("get-currencies-list", """{"currencies":[{"id":8,"name":"USD"}]}""")

        // The order's row (a margin order: its count, none in the server's event, and its price, none) stands alone.
        val footerContainer = details.requireView().findViewById<ViewGroup>(R.id.footerContainer)
        // The cast fails with ClassCastException if the footer container holds any other
        // presenter, such as a footer.
        val empty = details.presenters.get(footerContainer.id) as PortfolioDetailsEmptyHolder
        // The brand images are answered while the row waits: the app asks for them (from its background thread) once it
        // has the assets, and earlier screens' requests may still be queued.
        assertEquals("0", waitFor { answerSent("get-brand-icons", "{}"); empty.binding.title.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("", empty.binding.value.text.toString())
        // Empties the orders so that later pages do not list order 32.
        orders("[]")
    }

    /**
     * Sends the same list two ways: as the answer to a sent portfolio.get-orders request and as a
     * portfolio.orders-state socket message.
     */
    private fun orders(list: String) {
        answerSent("portfolio.get-orders", """{"orders":$list}""")
        com.quavenor.service.WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":$list}}""", false)
    }

    /**
     * Polls about every 20 ms for up to 5 s, idling the main looper before each try. It makes one
     * last try after the deadline, and checkNotNull throws IllegalStateException if that try also
     * returns null.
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
     * Searches depth first: it returns the view itself if it is a ListView, or else the first
     * ListView found among its children in order. It returns null for a null view or a view that
     * is not a group.
     */
    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
