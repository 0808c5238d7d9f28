/*
 * Saves a margin forex quantity of 2, opens a margin forex asset and taps the margin panel's
 * amount. Checks that the confirmation shows the asset name, the ask from a candle and the
 * quantity. Confirming then sends get-instruments, whose answer supplies the instrument id, and a
 * place-order request that placeOrder reads by reflection from WebSocketHandler's pending queue.
 * The finally block resets the saved quantity, forgets get-instruments and pops any confirmation
 * left open.
 */
package com.quavenor.instrument.confirmation.marginforex

import android.view.View
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.quantitytools.QuantityManagerImpl
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/** The margin panel's amount opens a margin forex asset's deal on the forex confirmation: it shows the asset's ask and kept quantity, and its confirm places the deal (place-order) and goes back. */
@RunWith(RobolectricTestRunner::class)
class MarginForexAmountOpensForexConfirmationTest {

    @Test
    fun confirmationShowsQuoteAndQuantityAndPlacesTheDeal() {
        // Forgotten before the room starts and again after the panel is built, so the confirm asks
        // for instruments anew and the answer sent after it meets that request.
        ServerRequest.forget("get-instruments")
        // The quantity the confirmation is expected to show as 2.
        QuantityManagerImpl.saveQuantity(InstrumentType.MARGIN_FOREX_INSTRUMENT, 2.0)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            val trade = checkNotNull(room.tradeFragment())
            TabHelper.getInstance().openAsset(Asset(1879, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "GBP/USD", precision = 5), true)
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
            // Drops the get-instruments requests made while the room and panel started, before the
            // confirm sends its own.
            dropRequests("get-instruments")
            ServerRequest.forget("get-instruments")

            panel.binding.content.amountView.performClick()
            ShadowLooper.idleMainLooper()
            val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginForexConfirmationFragment>().single()
            // The candle's ask, 1.27069, is the price the confirmation should show. Its bid and
            // close differ, so the check tells them apart.
            WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1879,"size":1,"at":1000000000,"close":1.27055,"bid":1.27041,"ask":1.27069}}""", false)
            val binding = confirmation.binding
            val end = System.currentTimeMillis() + 8000
            // Waits up to eight seconds, 20 ms apart, until both the price and the quantity match.
            while ((binding.priceValue.text.toString() != "1.27069" || binding.quantityValue.text.toString() != "2") && System.currentTimeMillis() < end) {
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
            assertEquals("GBP/USD", binding.header.title.text.toString())
            assertEquals("1.27069", binding.priceValue.text.toString())
            assertEquals("2", binding.quantityValue.text.toString())

            confirmation.requireView().findViewById<View>(R.id.confirmButton).performClick()
            // Maps asset 1879 to the instrument id mf-1879, which the place-order body must carry.
            answerRequest("get-instruments", """{"instruments":[{"assetId":1879,"instrumentId":"mf-1879","leverages":[50]}]}""")
            val sent = placeOrder()
            assertEquals("mf-1879", sent.get("instrument_id").asString)
            // The confirmation opened from the amount is expected to send a buy.
            assertEquals("buy", sent.getAsJsonObject("options").get("side").asString)
            assertEquals(1.27069, sent.get("price").asDouble, 0.0)
            assertEquals(2.0, sent.get("count").asDouble, 0.0)
            // The answer with a null order is what should take the confirmation off the back stack
            // within five seconds.
            answerRequest("place-order", """{"order":null}""")
            val gone = System.currentTimeMillis() + 5000
            while (room.supportFragmentManager.fragments.any { it is MarginForexConfirmationFragment } && System.currentTimeMillis() < gone) {
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
            assertEquals(0, room.supportFragmentManager.fragments.count { it is MarginForexConfirmationFragment })
        } finally {
            // Writes -1.0 over the saved quantity, so later tests do not start with 2.
            QuantityManagerImpl.saveQuantity(InstrumentType.MARGIN_FOREX_INSTRUMENT, -1.0)
            ServerRequest.forget("get-instruments")
            if (room.supportFragmentManager.fragments.any { it is MarginForexConfirmationFragment }) room.supportFragmentManager.popBackStackImmediate()
        }
    }

    /** The body of the place-order request the app sent, waited for a few seconds. */
    private fun placeOrder(): com.google.gson.JsonObject {
        // pending is a static field, hence get(null). Each entry is a JSON string whose msg object
        // holds the request name and body.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 8000
        // Scans the queue every 20 ms for eight seconds and returns the body of the first
        // place-order message found.
        while (System.currentTimeMillis() < end) {
            pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
                .firstOrNull { it.get("name").asString == "place-order" }?.let { return it.getAsJsonObject("body") }
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
        throw AssertionError("no place-order request was sent")
    }
}
