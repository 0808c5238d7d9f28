/*
 * Checks both outcomes of a buy on the margin CFD deal confirmation. Once the instruments are
 * loaded, pending place-order requests are dropped and confirm is pressed. A success answer must
 * raise buyTracker.successfulBuys to 1 and log "Success buy" under MarginalLogTag.TAG. A second
 * confirm with amount 20 gets a refusal with status 4000, which must show the trading operations
 * toast and leave the count at 1.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation

import android.view.View
import android.widget.TextView
import app.marginal.trade.MarginalLogTag
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The margin deal confirmation's buy goes through the deal's trade helper (first-commit `MarginalProvider`): a deal the
 * server places is counted and logged ("Success buy", `BuySuccessAction` kind 0), one it refuses shows the trading
 * operations error (`BuyErrorHandler`).
 */
@RunWith(RobolectricTestRunner::class)
class MarginDealBuyLogsSuccessAndShowsRefusalTest {

    @Test
    fun placedBuyIsLoggedAndRefusedBuyShowsTradingError() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            tapAssetInList(room, """{"assetId":1931,"instrumentType":"MARGIN_CFD_INSTRUMENT","assetType":"STOCK","name":"MSFT","precision":2}""")
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
            dropRequests("get-instruments")
            // Forgotten as well, so the confirmation's own get-instruments is the one answered
            // below.
            ServerRequest.forget("get-instruments")

            panel.binding.content.amountView.performClick()
            ShadowLooper.idleMainLooper()
            val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginConfirmationFragment>().single()
            answerRequest("get-instruments", """{"instruments":[{"assetId":1931,"instrumentId":"mf-1931","leverages":[20]}]}""")
            // Confirm is pressed only after instrumentData is set.
            waitFor { confirmation.viewModel.instrumentData.value != null }
            val confirm = confirmation.requireView().findViewById<View>(R.id.confirmButton)
            // Pending place-order requests are cleared before the first click.
            dropRequests("place-order")

            confirm.performClick()
            // Answered straight after the click, with no looper idle in between.
            answerRequest("place-order", """{"order":null}""")
            waitFor { confirmation.viewModel.tradeHelper.buyTracker.successfulBuys == 1 }
            assertEquals(1, confirmation.viewModel.tradeHelper.buyTracker.successfulBuys)
            assertEquals(true, ShadowLog.getLogsForTag(MarginalLogTag.TAG).any { it.msg == "Success buy" })

            // The second deal goes out with amount 20 typed into the view.
            confirmation.requireView().findViewById<TextView>(R.id.amountInput).text = "20"
            confirm.performClick()
            answerRequest("place-order", """{"message":"not enough money on balance"},"status":4000""")
            val expected = "Error platform common: Trading operations error"
            // Polls for the toast text, up to eight seconds, rather than idling a fixed number of
            // times.
            waitFor { ShadowToast.getTextOfLatestToast() == expected }
            assertEquals(expected, ShadowToast.getTextOfLatestToast())
            // The refusal must leave the success count where the first buy put it.
            assertEquals(1, confirmation.viewModel.tradeHelper.buyTracker.successfulBuys)
        } finally {
            ServerRequest.forget("get-instruments")
            ServerRequest.forget("place-order")
            if (room.supportFragmentManager.fragments.any { it is MarginConfirmationFragment }) room.supportFragmentManager.popBackStackImmediate()
        }
    }

    /** Runs the main looper until [done], for at most eight seconds. */
    private fun waitFor(done: () -> Boolean) {
        // Returns silently on timeout; each caller asserts after it.
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }
}
