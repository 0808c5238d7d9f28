/*
 * Drives the trade room through Robolectric: it builds and sets up the activity, clicks the
 * chart-tools button in the trade fragment's view and idles the main looper. It then looks the
 * tools fragment up by its tag and checks both the screen it shows and its host container's first
 * child.
 */
package com.quavenor.zenmerio.tools

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.zenmerio.ToolsScreen
import com.quavenor.fragment.trade.TradeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The room's chart-tools button opens the chart tools over the room, showing their tabs. */
@RunWith(RobolectricTestRunner::class)
class ChartToolsButtonOpensToolsTest {

    @Test
    fun chartToolsButtonOpensTheTools() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
        ShadowLooper.idleMainLooper()

        // The tools sit in the trade fragment's parent manager, so the lookup goes there, and the
        // cast throws if nothing carries the tag.
        val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
        assertEquals(ToolsScreen.NO_SCREEN, tools.viewModel.currentScreen.value)
        // assertSame checks that the tabs binding's own root is the container's first child.
        assertSame(tools.delegateHost.tabs.value.root, tools.delegateHost.getBinding().container.getChildAt(0))
        trade.parentFragmentManager.popBackStackImmediate()
    }
}
