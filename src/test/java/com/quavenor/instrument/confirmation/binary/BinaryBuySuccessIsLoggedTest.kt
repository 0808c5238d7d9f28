/*
 * Opens a turbo binary asset with a listed option and waits for the panel to get an expiration.
 * Then clicks call, answers open-option as successful, and waits for the confirmation view model's
 * tag to log Success buy.
 */
package com.quavenor.instrument.confirmation.binary

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import panel.DefaultRightPanelDelegate

/** A binary call button's open-option that the server accepts ends in the first commit's success step (TpslConfig 9: "Success buy"). */
@RunWith(RobolectricTestRunner::class)
class BinaryBuySuccessIsLoggedTest {

    @Test
    fun acceptedBuyIsLogged() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // One 60-second expiration listing with count 5, starting now in seconds since the epoch,
        // so the panel has an expiration to pick.
        val listing = TurboBinaryAsset.Option(expTime = 60, count = 5, startTime = System.currentTimeMillis() / 1000)
        TabHelper.getInstance().openAsset(TurboBinaryAsset(1871, InstrumentType.TURBO_INSTRUMENT, name = "AUDUSD", option = listing), true)
        ShadowLooper.idleMainLooper()
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        val end = System.currentTimeMillis() + 5000
        // The call is made only after the expiration is non-zero. This loop idles without sleeping
        // for up to five seconds.
        while (panel.expiration == 0L && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        dropRequests("open-option") // other tests' buys left unanswered
        checkNotNull(panel.binding).callButton.performClick()
        answerRequest("open-option", """{"isSuccessful":true,"result":{"id":501}}""")
        // Reads ShadowLog, which keeps the messages logged under BinaryConfirmationViewModel.TAG.
        val logged = { ShadowLog.getLogsForTag(BinaryConfirmationViewModel.TAG).any { it.msg == "Success buy" } }
        // end + 5000 gives the log up to ten seconds from the moment end was set.
        while (!logged() && System.currentTimeMillis() < end + 5000) ShadowLooper.idleMainLooper()
        assertTrue(logged())
    }
}
