/*
 * Checks that a buy from the margin CFD deal confirmation carries the ask of the latest quote as
 * its price. After get-instruments is answered, the test loops until the view model has both
 * quotePrice and instrumentData. Each pass answers get-spread-markups and feeds a candle for asset
 * 1967 with bid 120.25 and ask 120.75. Then amount 20 is typed, place-order dropped and confirm
 * pressed. The request's price must be 120.75, not the close 120.5 or the bid.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation

import android.widget.TextView
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * The margin deal confirmation places a buy at the ask of the asset's latest quote (first-commit CaptureMapper kind 8,
 * StreamMapper kind 2): the server's candle gives the quote, and place-order carries its ask as the price.
 */
@RunWith(RobolectricTestRunner::class)
class MarginDealIsPlacedAtTheQuotedAskTest {

    @Test
    fun buyIsPlacedAtTheAsk() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            tapAssetInList(room, """{"assetId":1967,"instrumentType":"MARGIN_CFD_INSTRUMENT","assetType":"STOCK","name":"NVDA","precision":2}""")
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
            dropRequests("get-instruments")
            // Forgotten so the confirmation sends its own get-instruments, answered below.
            ServerRequest.forget("get-instruments")

            panel.binding.content.amountView.performClick()
            ShadowLooper.idleMainLooper()
            val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginConfirmationFragment>().single()
            answerRequest("get-instruments", """{"instruments":[{"assetId":1967,"instrumentId":"mf-1967","leverages":[20]}]}""")
            val end = System.currentTimeMillis() + 8000
            // Both messages are resent on each pass, so one handled before the confirmation takes
            // it up does not stall the wait. The loop gives up after eight seconds.
            while ((confirmation.viewModel.quotePrice == null || confirmation.viewModel.instrumentData.value == null) && System.currentTimeMillis() < end) {
                // An empty markups list; with it the placed price is expected to be exactly the
                // ask.
                answerSent("get-spread-markups", """{"items":[]}""")
                WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1967,"size":1,"at":1000000000,"close":120.5,"bid":120.25,"ask":120.75}}""", false)
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
            confirmation.requireView().findViewById<TextView>(R.id.amountInput).text = "20"
            // Clears any pending place-order before the click.
            dropRequests("place-order")
            confirmation.requireView().findViewById<TextView>(R.id.confirmButton).performClick()

            // Delta 0.0: the price must equal the ask exactly.
            assertEquals(120.75, placeOrder().get("price").asDouble, 0.0)
            answerRequest("place-order", """{"order":null}""")
        } finally {
            ServerRequest.forget("get-instruments")
            ServerRequest.forget("place-order")
            if (room.supportFragmentManager.fragments.any { it is MarginConfirmationFragment }) room.supportFragmentManager.popBackStackImmediate()
        }
    }

    /** The body of the place-order request the app sent, waited for a few seconds. */
    private fun placeOrder(): com.google.gson.JsonObject {
        // pending is a private static field, read through reflection with get(null). Each entry's
        // msg holds name and body.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
                .firstOrNull { it.get("name").asString == "place-order" }?.let { return it.getAsJsonObject("body") }
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
        // Reached only when five seconds pass with no place-order in the queue.
        throw AssertionError("no place-order request was sent")
    }
}
