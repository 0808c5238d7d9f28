/*
 * Walks a margin CFD deal from the panel's amount to a place-order request. The asset is tapped in
 * the list and get-balances answered. get-instruments is dropped and forgotten so the confirmation
 * sends its own, answered with mf-1873 and leverage 50. Once the balance shows, amount 20 and take
 * profit 1.35 are entered and confirm is pressed. placeOrder then reads the request body from
 * WebSocketHandler's private pending queue.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation

import Be.TpslBinding
import android.widget.TextView
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.util.AmountFormatter
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/** The margin panel's amount opens the deal's confirmation with the balance it goes on; confirming places the deal (place-order) on the asset's instrument, with the take profit typed in its TP/SL block. */
@RunWith(RobolectricTestRunner::class)
class MarginAmountOpensDealConfirmationTest {

    @Test
    fun confirmationShowsBalanceAndPlacesTheDeal() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // assetId 1873 here must match the get-instruments answer and the asserted place-order
        // body.
        tapAssetInList(room, """{"assetId":1873,"instrumentType":"MARGIN_CFD_INSTRUMENT","assetType":"STOCK","name":"AAPL","precision":5}""")
        ShadowLooper.idleMainLooper()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
        dropRequests("get-instruments")
        // Answers of get-instruments are kept app-wide (an earlier, unanswered one too): the confirmation asks afresh.
        ServerRequest.forget("get-instruments")

        panel.binding.content.amountView.performClick()
        ShadowLooper.idleMainLooper()
        val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginConfirmationFragment>().single()
        // Answered only after the confirmation exists, since that is when it asks.
        answerRequest("get-instruments", """{"instruments":[{"assetId":1873,"instrumentId":"mf-1873","leverages":[50]}]}""")
        val balanceView = confirmation.requireView().findViewById<TextView>(R.id.balanceValue)
        val end = System.currentTimeMillis() + 5000
        // Loops until both the balance text and the instrument data are present, or five seconds
        // pass. A timeout is left to the asserts below.
        while ((balanceView.text.isEmpty() || confirmation.viewModel.instrumentData.value == null) && System.currentTimeMillis() < end) {
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
        val balance = checkNotNull(BalanceMediatorImpl.instance.getBalanceData())
        // The expected text is built with the same AmountFormatter from the mediator's balance, so
        // it follows whatever currency formatting applies.
        assertEquals(AmountFormatter.format(balance.balance.amount.toDouble(), balance.currency), balanceView.text.toString())

        confirmation.requireView().findViewById<TextView>(R.id.amountInput).text = "20"
        val takeProfit = TpslBinding.bind(confirmation.requireView().findViewById(R.id.takeProfit))
        // The switch turns the take-profit block on before its text field is filled.
        takeProfit.switchView.performClick()
        // Typed in two steps, "1" then "1.35"; only the final 1.35 must reach the request.
        takeProfit.plainLayout.tpslText.setText("1")
        takeProfit.plainLayout.tpslText.setText("1.35")
        ShadowLooper.idleMainLooper()
        confirmation.requireView().findViewById<TextView>(R.id.confirmButton).performClick()
        // Waits up to five seconds and throws AssertionError when no place-order was queued.
        val sent = placeOrder()
        assertEquals(1873, sent.get("asset_id").asInt)
        assertEquals("mf-1873", sent.get("instrument_id").asString)
        assertEquals("buy", sent.getAsJsonObject("options").get("side").asString)
        assertEquals(1.35, sent.getAsJsonObject("take_profit").get("value").asDouble, 0.0)
        // stop_loss must be absent or JSON null, since only the take profit was set.
        assertEquals(true, sent.get("stop_loss") == null || sent.get("stop_loss").isJsonNull)
        // The request is answered before the confirmation is popped.
        answerRequest("place-order", """{"order":null}""")
        room.supportFragmentManager.popBackStackImmediate()
    }

    /** Leaves no get-instruments answer of this test's kept. */
    @After
    fun forgetInstruments() = ServerRequest.forget("get-instruments")

    /** The body of the place-order request the app sent, waited for a few seconds. */
    private fun placeOrder(): com.google.gson.JsonObject {
        // pending is a private static field, so reflection reads it with get(null). Each entry is
        // a JSON string whose msg holds name and body.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // The whole queue is scanned on every pass, and the first place-order body is
            // returned.
            pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
                .firstOrNull { it.get("name").asString == "place-order" }?.let { return it.getAsJsonObject("body") }
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
        throw AssertionError("no place-order request was sent")
    }
}
