/*
 * Opens a margin CFD asset in the activity, taps the margin panel's amount view to bring up the
 * vertical confirmation, turns on its take-profit block and taps that block's help button. The
 * check reads only the direct children of the block's root. The take-profit close-reason string
 * must be the text of one of its TextView children, and the help button must be selected
 * afterwards.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation

import Be.TpslBinding
import android.widget.TextView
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
import org.robolectric.shadows.ShadowLooper

/** The help button of the vertical confirmation's take-profit block shows the block's help text by it (first-commit `TooltipClickHandler`). */
@RunWith(RobolectricTestRunner::class)
class TpslHelpShowsTooltipTest {

    @Test
    fun helpButtonShowsTakeProfitHelp() {
        // setup() takes the activity through its create, start and resume callbacks, so its
        // fragments exist before the tap below.
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapAssetInList(room, """{"assetId":1877,"instrumentType":"MARGIN_CFD_INSTRUMENT","assetType":"STOCK","name":"NVDA","precision":2}""")
        ShadowLooper.idleMainLooper()
        // runCatching lets the test go on whether or not a balances request is there to be
        // answered.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        // The cast and single() assume the instrument fragment holds exactly one child fragment, a
        // MarginRightPanel; any other count or type fails here.
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        (instrument.childFragmentManager.fragments.single() as MarginRightPanel).binding.content.amountView.performClick()
        ShadowLooper.idleMainLooper()
        // single() fails if the click opened no confirmation or more than one.
        val confirmation = room.supportFragmentManager.fragments.filterIsInstance<MarginConfirmationFragment>().single()
        // The take-profit block is found by its id in the confirmation's view and bound through
        // TpslBinding, so its switch and help button can be reached.
        val takeProfit = TpslBinding.bind(confirmation.requireView().findViewById(R.id.takeProfit))
        takeProfit.switchView.performClick()
        ShadowLooper.idleMainLooper()

        takeProfit.plainLayout.tpslHelp.performClick()

        // Only the root's direct children are scanned, so a TextView nested deeper would not be
        // found.
        val shown = (0 until takeProfit.root.childCount).map { takeProfit.root.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(true, room.getString(R.string.close_reason_take_profit) in shown)
        assertEquals(true, takeProfit.plainLayout.tpslHelp.isSelected)
        // Pops the confirmation off the activity's back stack right away, after the assertions.
        room.supportFragmentManager.popBackStackImmediate()
    }
}
