/*
 * Opens a margin CFD asset with 2 digits and answers the balances request. It then calls
 * dropRequests for get-instruments before any click and clears it with ServerRequest.forget in
 * finally. A click on the panel's amount opens the margin confirmation, and a click on that
 * confirmation's quantity opens the quantity keyboard. Pressing the 7 key must make the
 * confirmation show 7 as AmountFormatter formats it and set its view model's quantity to 7.0,
 * within eight seconds. finally also resets the saved quantity and pops the back stack twice.
 */
package com.quavenor.instrument.quantitytools

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.AmountFormatter
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginConfirmationFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The deal confirmation's quantity opens the quantity keyboard; a key pressed there changes the quantity the confirmation shows. */
@RunWith(RobolectricTestRunner::class)
class ConfirmationQuantityOpensQuantityKeyboardTest {

    @Test
    fun keyChangesTheConfirmationsQuantity() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        TabHelper.getInstance().openAsset(Asset(1875, InstrumentType.MARGIN_CFD_INSTRUMENT, name = "AAPL", precision = 2), true)
        ShadowLooper.idleMainLooper()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
        // The call sits after the balances answer and before the first click, and is undone in
        // finally.
        dropRequests("get-instruments")
        try {
            panel.binding.content.amountView.performClick()
            ShadowLooper.idleMainLooper()
            val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginConfirmationFragment>().single()
            val quantity = confirmation.requireView().findViewById<TextView>(R.id.quantityValue)
            quantity.performClick()
            ShadowLooper.idleMainLooper()
            val keyboard = room.supportFragmentManager.fragments.filterIsInstance<QuantityKeyboardDialog>().single()
            // Keys are found by their tag, which is the KeyEvent key code, not by a view id.
            keyboard.requireView().findViewWithTag<View>(KeyEvent.KEYCODE_7).performClick()
            // This is a wall-clock deadline of eight seconds. Each pass sleeps so other threads
            // can work, then idles to run what they posted.
            val end = System.currentTimeMillis() + 8000
            // The expected text comes from AmountFormatter itself, so the test follows its format
            // instead of a fixed string.
            while (quantity.text.toString() != AmountFormatter.format(7.0) && System.currentTimeMillis() < end) {
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
            assertEquals(AmountFormatter.format(7.0), quantity.text.toString())
            // The model is checked as well as the text, so a text that changes without the
            // quantity value changing still fails.
            assertEquals(7.0, confirmation.viewModel.quantityProcessor.value!!, 0.0)
        } finally {
            // The typed quantity is kept for the user: forget it again.
            QuantityManagerImpl.saveQuantity(InstrumentType.MARGIN_CFD_INSTRUMENT, -1.0)
            // Undoes the dropRequests call made before the clicks, so it does not carry past this
            // test.
            ServerRequest.forget("get-instruments")
            // The back stack is popped twice, once for each screen the clicks opened.
            room.supportFragmentManager.popBackStackImmediate()
            room.supportFragmentManager.popBackStackImmediate()
        }
    }
}
