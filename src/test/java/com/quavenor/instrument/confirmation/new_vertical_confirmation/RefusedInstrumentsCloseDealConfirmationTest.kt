/*
 * Checks that the margin CFD deal confirmation closes when its get-instruments request is answered
 * with an error. The asset is tapped and get-balances answered. get-instruments is dropped and
 * forgotten so the confirmation sends its own. After the amount tap exactly one confirmation must
 * be shown. A refusal with status 4000 is then answered, and the main looper runs for up to five
 * seconds until no MarginConfirmationFragment remains.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.instrument.InstrumentFragment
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

/** The deal confirmation closes when the server refuses the asset's instruments: no deal can be placed (first-commit `ErrorNavigator` kind 1). */
@RunWith(RobolectricTestRunner::class)
class RefusedInstrumentsCloseDealConfirmationTest {

    @Test
    fun refusedInstrumentsCloseTheConfirmation() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapAssetInList(room, """{"assetId":1874,"instrumentType":"MARGIN_CFD_INSTRUMENT","assetType":"STOCK","name":"TSLA","precision":2}""")
        ShadowLooper.idleMainLooper()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
        dropRequests("get-instruments")
        ServerRequest.forget("get-instruments")

        panel.binding.content.amountView.performClick()
        ShadowLooper.idleMainLooper()
        // Proves the confirmation did open, so the final zero cannot come from it never appearing.
        assertEquals(1, room.supportFragmentManager.fragments.filterIsInstance<MarginConfirmationFragment>().size)
        answerRequest("get-instruments", """{"message":"instruments unavailable"},"status":4000""")
        val end = System.currentTimeMillis() + 5000
        // Stops as soon as the fragment is gone. A timeout is left to the final assert.
        while (room.supportFragmentManager.fragments.any { it is MarginConfirmationFragment } && System.currentTimeMillis() < end) {
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
        assertEquals(0, room.supportFragmentManager.fragments.filterIsInstance<MarginConfirmationFragment>().size)
    }

    /** Leaves no get-instruments answer of this test's kept. */
    @After
    fun forgetInstruments() = ServerRequest.forget("get-instruments")
}
