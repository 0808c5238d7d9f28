/*
 * Drives the margin-forex deal confirmation under Robolectric. An activity is built, the asset is
 * opened through TabHelper, and the margin panel's amount is tapped to push
 * MarginForexConfirmationFragment. A candle-generated message is then fed to WebSocketHandler so
 * the price field gets a quote. Each test then moves focus and text in the price field and reads
 * back the binding and the view model's states. Both tests share the app-wide get-instruments
 * request state, so each forgets it before building the activity and clears it again in finally.
 */
package com.quavenor.instrument.confirmation.marginforex

import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * On the margin-forex confirmation a price typed in and left for the quantity becomes a limit price at the asset's digits
 * (ConfirmationStateMapper, from the price's focus listener), and the quantity state takes the focus (DealStateUpdater).
 */
@RunWith(RobolectricTestRunner::class)
class MarginForexPriceFocusMakesLimitPriceTest {

    @Test
    fun typedPriceLeftForQuantityIsALimitPrice() {
        // Clears any kept get-instruments answer left by an earlier test, so this activity starts
        // without one.
        ServerRequest.forget("get-instruments")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            val trade = checkNotNull(room.tradeFragment())
            // Precision 5 sets the digits the typed price is padded to: "1.3" later reads
            // "1.30000".
            TabHelper.getInstance().openAsset(Asset(1879, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "GBP/USD", precision = 5), true)
            ShadowLooper.idleMainLooper()
            // runCatching swallows any exception answerRequest throws, so the test goes on either
            // way.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            // single() fails the test if the instrument fragment holds anything but the one margin
            // panel.
            val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
            panel.binding.content.amountView.performClick()
            ShadowLooper.idleMainLooper()
            // The confirmation sits in the activity's own fragment manager, not the trade
            // fragment's.
            val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginForexConfirmationFragment>().single()
            // active_id must equal the opened asset's id, 1879. The price field then shows the
            // ask, 1.27069, not the bid or the close.
            WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1879,"size":1,"at":1000000000,"close":1.27055,"bid":1.27041,"ask":1.27069}}""", false)
            val binding = confirmation.binding
            waitFor { binding.priceValue.text.toString() == "1.27069" }

            // Focus is applied and idled before typing. The second test covers typing with no idle
            // in between.
            binding.priceValue.requestFocus()
            ShadowLooper.idleMainLooper()
            binding.priceValue.setText("1.3")
            ShadowLooper.idleMainLooper()
            // Leaving the field is what formats the price. After typing alone, the second test
            // still reads the raw "1.3".
            binding.quantityValue.requestFocus()
            // waitFor gives up silently after eight seconds, so the assertion below is what fails
            // when no formatting comes.
            waitFor { binding.priceValue.text.toString() == "1.30000" }
            assertEquals("1.30000", binding.priceValue.text.toString())
            assertEquals(View.VISIBLE, binding.priceClear.visibility)
            // The view model's quantity state must hold the focus. !! throws if no state has been
            // posted.
            assertTrue(confirmation.viewModel.quantityState().value!!.isFocused)
        } finally {
            dropRequests("get-instruments")
            ServerRequest.forget("get-instruments")
            // Pops only while the confirmation is still shown, so a failure before it opened pops
            // nothing else.
            if (room.supportFragmentManager.fragments.any { it is MarginForexConfirmationFragment }) room.supportFragmentManager.popBackStackImmediate()
        }
    }

    /** The price field focused and typed in before the main thread runs the states posted: the typing builds on the focus. */
    @Test
    fun priceTypedRightAfterFocusKeepsTheFocus() {
        ServerRequest.forget("get-instruments")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            val trade = checkNotNull(room.tradeFragment())
            TabHelper.getInstance().openAsset(Asset(1879, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "GBP/USD", precision = 5), true)
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            (instrument.childFragmentManager.fragments.single() as MarginRightPanel).binding.content.amountView.performClick()
            ShadowLooper.idleMainLooper()
            val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginForexConfirmationFragment>().single()
            WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1879,"size":1,"at":1000000000,"close":1.27055,"bid":1.27041,"ask":1.27069}}""", false)
            val binding = confirmation.binding
            waitFor { binding.priceValue.text.toString() == "1.27069" }

            // No idle between focus and typing: both changes are queued before the main looper
            // runs.
            binding.priceValue.requestFocus()
            binding.priceValue.setText("1.3")
            ShadowLooper.idleMainLooper()
            // checkNotNull fails the test when no price state was posted.
            val state = checkNotNull(confirmation.viewModel.priceState().value?.value)
            assertTrue(state.isPriceFocused)
            // The raw typed text stays, because the focus never left the price field.
            assertEquals("1.3", state.priceText)
        } finally {
            dropRequests("get-instruments")
            ServerRequest.forget("get-instruments")
            if (room.supportFragmentManager.fragments.any { it is MarginForexConfirmationFragment }) room.supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Polls every 20 ms and runs the main looper each time, for at most 8000 ms. It returns on
     * timeout without failing.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
    }
}
