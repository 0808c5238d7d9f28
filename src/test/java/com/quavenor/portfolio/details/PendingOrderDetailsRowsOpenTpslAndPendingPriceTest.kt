package com.quavenor.portfolio.details

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.FragmentActivity
import app.dispatch.AssetRepository
import app.portfolio.margin.MarginTpslPanel
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.pending.PendingDialog
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.tpsl.SetTpslFragment
import com.quavenor.tpsl.TpslViewModel
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import portfolio.support.PortfolioStoreHolder
import java.util.concurrent.TimeUnit

/**
 * The details of a margin pending order, opened from its row of the portfolio's margin page: its TP/SL row opens the
 * TP/SL editor on the order's stop loss, and the row of its asset opens the asset's pending price keypad, whose price the
 * apply button then saves as the order's. A tap on the margin info of the order's panel shows its tooltip, and the tap is
 * tracked with the order (first-commit TooltipClickTracker).
 */
@RunWith(RobolectricTestRunner::class)
class PendingOrderDetailsRowsOpenTpslAndPendingPriceTest {

    @Test
    fun marginInfoTooltipIsTrackedAndTpslRowOpensTheStopLossEntry() = withOrderDetails { portfolio, details ->
        val panel = details.presenters.get(details.binder.detailsContent.id) as MarginTpslPanel
        panel.binding.marginPendingInfo.marginInfo.performClick()
        ShadowLooper.idleMainLooper()
        val event = "event ty-ui/pg-mobile/p-qcm_lanterel/o-position_details/m-position_details_tooltip/tr-click"
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith(event) && "\"order_id\":31" in it.msg &&
            "\"deal_type\":\"pending_order\"" in it.msg && "\"block_name\":\"It is minimum price increment\"" in it.msg })

        panel.binding.tpsl.root.performClick()
        waitFor { portfolio.supportFragmentManager.findFragmentByTag(SetTpslFragment.TAG) as? SetTpslFragment }
        val args = TpslViewModel.create(portfolio).args
        assertTrue(args.isStopLoss)
        assertEquals(8, args.assetId)
    }

    @Test
    fun assetRowOpensThePendingPrice() = withOrderDetails { portfolio, details ->
        val row = details.requireView().findViewById<View>(R.id.tpsl).findViewById<TextView>(R.id.title)
        assertEquals("Gold", row.text.toString())
        row.performClick()
        val dialog = waitFor { portfolio.supportFragmentManager.fragments.filterIsInstance<PendingDialog>().firstOrNull() }
        assertEquals(8, dialog.requireArguments().getParcelable<Asset>("arg.asset")!!.assetId)
    }

    @Test
    fun pendingPriceIsSavedAsTheOrdersPrice() = withOrderDetails { portfolio, details ->
        details.requireView().findViewById<View>(R.id.tpsl).findViewById<View>(R.id.title).performClick()
        val dialog = waitFor { portfolio.supportFragmentManager.fragments.filterIsInstance<PendingDialog>().firstOrNull() }
        dialog.requireView().findViewById<View>(R.id.plusButton).performClick()
        val price = dialog.requireView().findViewById<TextView>(R.id.value).text.toString()
        dialog.requireView().performClick()
        waitFor { dialog.isRemoving.takeIf { it } }
        ShadowLooper.idleMainLooper()
        details.requireView().findViewById<View>(R.id.tpslApplyButton).performClick()
        val sent = waitFor { pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.firstOrNull { it["name"].asString == "update-pending-order" } }
        assertEquals(price.toDouble(), sent.getAsJsonObject("body")["price"].asString.toDouble(), 0.0)
        answerRequest("update-pending-order", "{}")
    }

    private val pending get() = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as java.util.Queue<*>

    /** Opens the details of margin pending order 31 on asset 8 (Gold) from the portfolio, as the server answers. */
    private fun withOrderDetails(check: (FragmentActivity, PortfolioDetailsFragment) -> Unit) {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)); put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) }
        )
        listOf("get-underlying-list", "get-currencies-list").forEach { ServerRequest.forget(it) }
        // The order's asset is asked of the server again: another test's answer may have left the kept margin CFD list without it.
        AssetRepository.delegate.reset(InstrumentType.MARGIN_CFD_INSTRUMENT)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val page = waitFor { listIn(portfolio.findViewById(R.id.fragmentContainer)) }
        try {
            val list = """[{"user_id":1,"user_balance_id":1,"instrument_type":"MARGIN_CFD_INSTRUMENT","kind":"DEFERRED","status":"NEW","active_id":8,"raw_event":{"id":31}}]"""
            orders(list)
            val row = waitFor { answerSent("portfolio.get-orders", """{"orders":$list}"""); (0 until (page.adapter?.count ?: 0)).firstOrNull { "${page.adapter.getItem(it)}".startsWith("Order 31") } }
            page.performItemClick(page, row, 0L)
            ShadowLooper.idleMainLooper()
            val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
            // The assets' list is shared by the app: an earlier screen may have had it, and the server tells of its change.
            val gold = """{"assets":[{"assetId":8,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Gold"}]}"""
            answerSent("get-underlying-list", gold)
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$gold}""", false)
            answerRequest("get-currencies-list", """{"currencies":[{"id":8,"name":"USD"}]}""")
            runCatching { answerRequest("get-brand-icons", "{}") }
            // The order's asset, as the app's asset list asks it.
            runCatching { answerRequest("get-underlying-list", """{"assets":[{"assetId":8,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Gold"}]}""") }
            // The rows act once the order's editor is shown, with its asset's name (its brand image asked first).
            waitFor { answerSent("get-underlying-list", gold); answerSent("get-brand-icons", "{}"); details.requireView().findViewById<View>(R.id.tpsl).findViewById<TextView>(R.id.title).text.takeIf { it.isNotEmpty() } }
            check(portfolio, details)
        } finally {
            orders("[]")
        }
    }

    /**
     * The portfolio service's answer to the app's pending orders request, if one waits, and its order state
     * event, to the app's subscription (the page's): the same orders.
     */
    private fun orders(list: String) {
        answerSent("portfolio.get-orders", """{"orders":$list}""")
        WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":$list}}""", false)
    }

    private fun <T : Any> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(get())
    }

    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
