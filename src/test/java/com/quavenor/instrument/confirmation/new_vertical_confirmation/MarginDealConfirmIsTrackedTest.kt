/*
 * Checks that one press of confirm on the margin CFD deal confirmation logs exactly one
 * margin-confirmation_confirm event. The event must carry asset 1957 and the view model's side.
 * Only get-balances is answered. The log is read through ShadowLog after a single looper idle.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The margin deal confirmation's confirm button reports the confirm with the deal's asset and side (first-commit `PrimitiveTypeMapper` kind 3). */
@RunWith(RobolectricTestRunner::class)
class MarginDealConfirmIsTrackedTest {

    @Test
    fun confirmIsTrackedWithAssetAndSide() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            tapAssetInList(room, """{"assetId":1957,"instrumentType":"MARGIN_CFD_INSTRUMENT","assetType":"STOCK","name":"NVDA","precision":2}""")
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
            panel.binding.content.amountView.performClick()
            ShadowLooper.idleMainLooper()
            val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginConfirmationFragment>().single()
            // A lambda, so the log is read afresh at each call. Filtering on asset_id 1957 leaves
            // out events for other tests' assets.
            val tracked = { ShadowLog.getLogs().filter { it.msg.startsWith("event margin-confirmation_confirm ") && it.msg.contains("\"asset_id\":1957") } }

            confirmation.requireView().findViewById<View>(R.id.confirmButton).performClick()
            ShadowLooper.idleMainLooper()

            // Exactly one: a second line would mean the press was reported twice.
            assertEquals(1, tracked().size)
            // The side comes from the view model, so the check holds for whichever side the
            // confirmation opened with.
            assertEquals(true, tracked().single().msg.contains("\"side\":\"${confirmation.viewModel.side.serverValue}\""))
        } finally {
            if (room.supportFragmentManager.fragments.any { it is MarginConfirmationFragment }) room.supportFragmentManager.popBackStackImmediate()
        }
    }
}
