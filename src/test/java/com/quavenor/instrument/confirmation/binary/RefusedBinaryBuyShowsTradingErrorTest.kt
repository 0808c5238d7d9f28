/*
 * Uses the same setup as the binary success test, on another turbo asset. Clicks put and answers
 * open-option with a refusal message, then waits for the latest toast to show the trading
 * operations error text.
 */
package com.quavenor.instrument.confirmation.binary

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import panel.DefaultRightPanelDelegate

/** A put that the server refuses for its reason shows the trading operations error, not the unknown server error (first-commit TradeErrorNotifier). */
@RunWith(RobolectricTestRunner::class)
class RefusedBinaryBuyShowsTradingErrorTest {

    @Test
    fun refusedPutShowsTheTradingError() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // A 60-second listing starting now lets the panel set a non-zero expiration before the put
        // is clicked.
        val listing = TurboBinaryAsset.Option(expTime = 60, count = 5, startTime = System.currentTimeMillis() / 1000)
        TabHelper.getInstance().openAsset(TurboBinaryAsset(1872, InstrumentType.TURBO_INSTRUMENT, name = "NZDUSD", option = listing), true)
        ShadowLooper.idleMainLooper()
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        val end = System.currentTimeMillis() + 5000
        while (panel.expiration == 0L && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        dropRequests("open-option") // other tests' buys left unanswered
        // The put is clicked before the answer is sent, the same order the success test uses.
        checkNotNull(panel.binding).putButton.performClick()
        answerRequest("open-option", """{"message":"not enough money on balance"},"status":4000""")
        // The exact toast text the test expects, in place of the unknown server error.
        val expected = "Error platform common: Trading operations error"
        // Polls every 20 ms, up to ten seconds from the start of the expiration wait, comparing
        // only the latest toast.
        while (ShadowToast.getTextOfLatestToast() != expected && System.currentTimeMillis() < end + 5000) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(expected, ShadowToast.getTextOfLatestToast())
    }
}
