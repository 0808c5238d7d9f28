/*
 * Opens the chart tools from the room and works the first page's menu. The compare-mode value is
 * read right after each of two clicks, with no looper idle, so it must change within the click.
 * The symbol-switcher tap is followed by an idle before the asset list is searched for.
 */
package com.quavenor.zenmerio.tools

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.zenmerio.tools.delegate.ToolsDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The chart tools' list page: its compare and crosshair items switch the compare mode, its symbol switcher opens the room's asset list. */
@RunWith(RobolectricTestRunner::class)
class ChartToolsMenuSwitchesModeAndOpensSymbolSwitcherTest {

    @Test
    fun menuItemsSwitchCompareModeAndOpenTheAssetList() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
        ShadowLooper.idleMainLooper()
        val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
        val list = (tools.viewModel.pages.value!!.first() as ToolsDelegate).getBinding()

        list.menuCompare.performClick()
        // Compare sets the mode to true, and the crosshair tap right after sets it back to false.
        assertEquals(true, tools.viewModel.compareMode.value)
        list.menuCrosshair.performClick()
        assertEquals(false, tools.viewModel.compareMode.value)

        list.menuSymbolSwitcher.performClick()
        ShadowLooper.idleMainLooper()
        // The asset list is searched for in the trade fragment's child manager and in the
        // activity's manager, so either host passes.
        assertNotNull(trade.childFragmentManager.fragments.plus(room.supportFragmentManager.fragments).firstOrNull { it is AssetsFragment })
    }
}
