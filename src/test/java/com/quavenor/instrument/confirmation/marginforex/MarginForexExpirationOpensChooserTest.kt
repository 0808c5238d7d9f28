/*
 * Opens the margin-forex confirmation from the margin panel's amount and taps its expiration
 * twice, idling the main looper after each tap. Checks that exactly one expiration chooser bottom
 * sheet is in the fragment manager. The finally block clears get-instruments requests and pops
 * back until neither the confirmation nor the chooser is left.
 */
package com.quavenor.instrument.confirmation.marginforex

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.confirmation.marginforex.expiration.MarginExpirationChooserBottomSheet
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The margin-forex confirmation's expiration opens the expiration chooser (ExpirationChooserOpener), once however often it is tapped. */
@RunWith(RobolectricTestRunner::class)
class MarginForexExpirationOpensChooserTest {

    @Test
    fun expirationOpensTheChooserOnce() {
        // Forgotten so the confirmation's get-instruments request is sent anew. It is never
        // answered here and is dropped in finally.
        ServerRequest.forget("get-instruments")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            val trade = checkNotNull(room.tradeFragment())
            TabHelper.getInstance().openAsset(Asset(1879, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "GBP/USD", precision = 5), true)
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
            panel.binding.content.amountView.performClick()
            ShadowLooper.idleMainLooper()
            val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginForexConfirmationFragment>().single()

            confirmation.binding.expiration.performClick()
            ShadowLooper.idleMainLooper()
            // The second tap comes after the first tap's chooser has been added, so a count of 1
            // means the second tap added no other chooser.
            confirmation.binding.expiration.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(1, room.supportFragmentManager.fragments.count { it is MarginExpirationChooserBottomSheet })
        } finally {
            dropRequests("get-instruments")
            ServerRequest.forget("get-instruments")
            // Stops when neither fragment remains, or when popBackStackImmediate returns false
            // because nothing was left to pop, so the loop cannot spin.
            while (room.supportFragmentManager.fragments.any { it is MarginForexConfirmationFragment || it is MarginExpirationChooserBottomSheet }
                && room.supportFragmentManager.popBackStackImmediate()) Unit
        }
    }
}
