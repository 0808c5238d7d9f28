/*
 * Shows that typing an amount on the margin CFD deal confirmation sends nothing, and only the
 * confirm button sends place-order. The confirmation opens for asset 1977 and its get-instruments
 * is answered with mf-1977. Once instrumentData is set, place-order is dropped, 30 is typed, and
 * placeOrder(300) must find nothing. After the click, placeOrder(5000) must return a body whose
 * instrument_id is mf-1977.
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
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * A typed amount places nothing: the confirm button confirms the deal's asset (first-commit `DepositMultiMapper` kind 6),
 * and only then is the deal sent (place-order).
 */
@RunWith(RobolectricTestRunner::class)
class MarginDealConfirmConfirmsTheAssetTest {

    @Test
    fun confirmSendsTheDeal() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            tapAssetInList(room, """{"assetId":1977,"instrumentType":"MARGIN_CFD_INSTRUMENT","assetType":"STOCK","name":"TSLA","precision":2}""")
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
            answerRequest("get-instruments", """{"instruments":[{"assetId":1977,"instrumentId":"mf-1977","leverages":[10]}]}""")
            val end = System.currentTimeMillis() + 5000
            // Waits up to five seconds for instrumentData without failing. A timeout shows up in
            // the later asserts.
            while (confirmation.viewModel.instrumentData.value == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            // Clears any pending place-order before the typing and the click.
            dropRequests("place-order")

            confirmation.requireView().findViewById<TextView>(R.id.amountInput).text = "30"
            ShadowLooper.idleMainLooper()
            // 300 ms of polling with no place-order shows that typing alone sent nothing.
            assertNull(placeOrder(300))
            confirmation.requireView().findViewById<TextView>(R.id.confirmButton).performClick()

            // Up to 5000 ms here; checkNotNull fails the test when nothing was sent.
            assertEquals("mf-1977", checkNotNull(placeOrder(5000)).get("instrument_id").asString)
            answerRequest("place-order", """{"order":null}""")
        } finally {
            ServerRequest.forget("get-instruments")
            ServerRequest.forget("place-order")
            if (room.supportFragmentManager.fragments.any { it is MarginConfirmationFragment }) room.supportFragmentManager.popBackStackImmediate()
        }
    }

    /** The body of the place-order request the app sent, waited for [millis]; null when none went. */
    private fun placeOrder(millis: Long): com.google.gson.JsonObject? {
        // pending is a private static field, read through reflection with get(null).
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
                .firstOrNull { it.get("name").asString == "place-order" }?.let { return it.getAsJsonObject("body") }
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
        // null only after the full window passes, which is what the typing check expects.
        return null
    }
}
