/*
 * Checks that tapping the quantity value on the margin CFD deal confirmation emits an analytics
 * event. The event is read back from Robolectric's log under the Analytics tag. The flow opens
 * asset 1875 through TabHelper, taps the panel's amount to show MarginConfirmationFragment, then
 * taps quantityValue and searches the log.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation

import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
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

/** A tap on the deal confirmation's quantity opens the panel's quantity block, which is tracked (first-commit LanterelPanelTracker). */
@RunWith(RobolectricTestRunner::class)
class ConfirmationQuantityTapIsTrackedTest {

    @Test
    fun quantityTapIsTrackedAsOpenBlock() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        TabHelper.getInstance().openAsset(Asset(1875, InstrumentType.MARGIN_CFD_INSTRUMENT, name = "AAPL", precision = 2), true)
        ShadowLooper.idleMainLooper()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
        // Pending get-instruments requests are dropped before the confirmation opens. The kept
        // answer is forgotten in finally, even when the assertion fails.
        dropRequests("get-instruments")
        try {
            panel.binding.content.amountView.performClick()
            ShadowLooper.idleMainLooper()
            val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginConfirmationFragment>().single()
            confirmation.requireView().findViewById<TextView>(R.id.quantityValue).performClick()
            ShadowLooper.idleMainLooper()
            // The event name is matched as a prefix. Its JSON fields follow in the same log line,
            // so each one is checked by substring.
            val event = "event ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-open_block/tr-click"
            // asset_id 1875 and margin-cfd tie the logged event to the asset opened above, not to
            // another test's.
            assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith(event) && "\"block_name\":\"quantity\"" in it.msg &&
                "\"asset_id\":1875" in it.msg && "\"instrument_type\":\"margin-cfd\"" in it.msg })
        } finally {
            ServerRequest.forget("get-instruments")
            // A second popBackStackImmediate just returns false when nothing is left to pop.
            room.supportFragmentManager.popBackStackImmediate()
            room.supportFragmentManager.popBackStackImmediate()
        }
    }
}
