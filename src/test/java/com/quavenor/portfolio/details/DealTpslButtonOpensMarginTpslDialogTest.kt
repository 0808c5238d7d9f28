package com.quavenor.portfolio.details

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslValues
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavenor.tpsl.hor.ExistedDealTpslDialogArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The action button of the TP/SL block of a margin position's or pending order's details (opened from its row in the
 * horizontal portfolio) opens the margin TP/SL dialog over the portfolio, on that deal; a position's levels saved there
 * go to the server ("change-tpsl"), an order's with its price and quantity ("update-pending-order"), and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
class DealTpslButtonOpensMarginTpslDialogTest {

    @Test
    fun positionTpslButtonOpensTheDialog() {
        val (portfolio, details, dialog) = openPositionDialog()
        assertEquals(R.id.overlay_container, (dialog.requireView().parent as View).id)
        assertEquals(details.positionId, dialog.requireArguments().getParcelable<ExistedDealTpslDialogArgs>("ARG_ARGS")!!.id)

        // A take profit set in the dialog and saved goes to the server as the position's new limits; then it closes.
        dropRequests("change-tpsl")
        MarginTpslViewModel.get(portfolio).applyChange(MarginTpslViewModel.TpslChange(TpslValues(TPSLKind.PRICE, 1.25), null))
        ShadowLooper.idleMainLooper()
        dialog.requireView().findViewById<View>(R.id.saveButton).performClick()
        val request = waitFor { sent("change-tpsl") }
        assertEquals(details.positionId, request.get("position_id").asString)
        assertEquals(1.25, request.getAsJsonObject("take_profit").get("value").asDouble, 0.0)
        answerRequest("change-tpsl", "{}")
        waitFor { dialog.takeIf { !it.isAdded } }
    }

    /** The dialog feeds the position's deal (its quantity, its levels given as prices) to the levels the portfolio's dialogs share. */
    @Test
    fun positionDialogFeedsThePositionsDeal() {
        val (portfolio, details, dialog) = openPositionDialog()
        val params = waitFor { MarginTpslViewModel.get(portfolio).params }
        val position = PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().first { it.id == details.positionId }
        assertEquals(position.count, params.quantity.blockingFirst())
        assertEquals(TPSLKind.PRICE, params.tpslKind.blockingFirst())
        dialog.requireView().findViewById<View>(R.id.closeButton).performClick()
    }

    /** The level field's focus opens the dialog's number pad, which types into it; a tap outside the field takes its focus and the pad hides, emptied. */
    @Test
    fun levelFieldFocusOpensTheNumPad() {
        val (_, _, dialog) = openPositionDialog()
        val keyboard = dialog.bindingKeyboard
        dialog.tpslView.amountField.requestFocus()
        assertEquals(View.VISIBLE, keyboard.root.visibility)
        val seven = dialog.requireView().findViewById<ViewGroup>(R.id.numpad).let { (it.getChildAt(2) as ViewGroup).getChildAt(0) }
        seven.performClick()
        assertEquals("7", keyboard.input.text.toString())
        // A tap on the dialog outside its fields and keys.
        val root = dialog.requireView()
        val x = root.width / 2f
        val y = root.height / 2f
        root.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
        assertTrue(root.isFocused)
        assertEquals(View.GONE, keyboard.root.visibility)
        assertEquals("", keyboard.input.text.toString())
        dialog.requireView().findViewById<View>(R.id.closeButton).performClick()
    }

    /** The margin position's TP/SL dialog, opened from its details' TP/SL block (its row in the horizontal portfolio). */
    private fun openPositionDialog(): Triple<PortfolioActivity, PortfolioDetailsFragment, MarginTpslDialog> {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        // A test that stood in its own portfolio source may have left the kept positions empty: they are asked again.
        ServerRequest.forget("portfolio.get-positions")
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)); put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        // The portfolio opens on the tab that has content when it opens.
        portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
            .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val page = waitFor { listIn(portfolio.findViewById<View>(R.id.fragmentContainer))?.takeIf { (it.adapter?.count ?: 0) > 0 } }
        // The assets of the positions listed (shared with other tests) are known to the app.
        PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
            AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
        }
        checkNotNull(page).performItemClick(page, 0, 0L)
        ShadowLooper.idleMainLooper()
        val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment

        // The button acts once the position's details are shown.
        val button = waitFor { tpslButton(details).takeIf { it.hasOnClickListeners() } }
        button.performClick()
        val dialog = waitFor { portfolio.supportFragmentManager.findFragmentByTag(MarginTpslDialog.TAG) as? MarginTpslDialog }
        ShadowLooper.idleMainLooper()
        return Triple(portfolio, details, dialog)
    }

    /** The body of the request [name] that the app has sent and the server not yet answered. */
    private fun sent(name: String): JsonObject? = (WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Collection<*>)
        .map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
        .firstOrNull { it.get("name").asString == name }?.getAsJsonObject("body")

    @Test
    fun orderTpslButtonOpensTheDialog() {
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
        portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
            .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val page = waitFor { listIn(portfolio.findViewById<View>(R.id.fragmentContainer)) }
        // The portfolio service's answer to the app's pending orders request and its order state event: a margin pending order.
        val order = """{"user_id":1,"user_balance_id":1,"instrument_type":"MARGIN_CFD_INSTRUMENT","kind":"DEFERRED","status":"NEW","active_id":8,"raw_event":{"id":31}}"""
        WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":[$order]}}""", false)
        val row = waitFor { answerSent("portfolio.get-orders", """{"orders":[$order]}"""); (0 until (page.adapter?.count ?: 0)).firstOrNull { "${page.adapter.getItem(it)}".startsWith("Order 31") } }
        page.performItemClick(page, row, 0L)
        ShadowLooper.idleMainLooper()
        val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
        try {
            answerRequest("get-underlying-list", """{"assets":[{"assetId":8,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Gold"}]}""")
            answerRequest("get-currencies-list", """{"currencies":[{"id":8,"name":"USD"}]}""")
            runCatching { answerRequest("get-brand-icons", "{}") }
            waitFor { details.requireView().findViewById<android.widget.TextView>(R.id.orderId).takeIf { it.text.toString() == "31" } }
            // The order's asset, as the app's asset list asks it.
            runCatching { answerRequest("get-underlying-list", """{"assets":[{"assetId":8,"instrumentType":"MARGIN_CFD_INSTRUMENT","name":"Gold"}]}""") }
            // The button acts once the order's editor is shown.
            waitFor { answerSent("get-brand-icons", "{}"); tpslButton(details).takeIf { it.hasOnClickListeners() } }.performClick()
            val dialog = waitFor { portfolio.supportFragmentManager.findFragmentByTag(MarginTpslDialog.TAG) as? MarginTpslDialog }
            val args = dialog.requireArguments().getParcelable<ExistedDealTpslDialogArgs>("ARG_ARGS")!!
            assertEquals("31", args.id)
            assertTrue(args.isOrder)
            // The dialog feeds the order's deal to the levels the portfolio's dialogs share.
            assertEquals(31L, waitFor { MarginTpslViewModel.get(portfolio).params }.dealId)

            // A stop loss saved there goes to the server with the order's own price and quantity; then it closes.
            val order = PortfolioProvider.Default.observeOrders().filter { it.id == "31" }.timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
            dropRequests("update-pending-order")
            MarginTpslViewModel.get(portfolio).applyChange(MarginTpslViewModel.TpslChange(null, TpslValues(TPSLKind.PRICE, 1.5)))
            ShadowLooper.idleMainLooper()
            dialog.requireView().findViewById<View>(R.id.saveButton).performClick()
            val request = waitFor { sent("update-pending-order") }
            assertEquals(31L, request.get("order_id").asLong)
            assertEquals(order.price.toString(), request.get("price").asString)
            assertEquals(order.count.toString(), request.get("quantity").asString)
            assertEquals(1.5, request.getAsJsonObject("stop_loss").get("value").asDouble, 0.0)
            answerRequest("update-pending-order", "{}")
            waitFor { dialog.takeIf { !it.isAdded } }
        } finally {
            answerSent("portfolio.get-orders", """{"orders":[]}""")
            WebSocketHandler.handleText("""{"name":"portfolio.orders-state","msg":{"orders":[]}}""", false)
        }
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(value())
    }

    /** The action button of the screen's TP/SL block (the one beside its separator; the order's panel has a tpsl view too). */
    private fun tpslButton(details: PortfolioDetailsFragment): View {
        val column = details.requireView().findViewById<View>(R.id.tpslViewSeparator).parent as ViewGroup
        return (0 until column.childCount).map { column.getChildAt(it) }.first { it.id == R.id.tpsl }.findViewById(R.id.actionButton)
    }

    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
