/*
 * Posts the OpenSignals deep link to the trade fragment's deep-link manager and idles the main
 * looper so the link is handled. It then checks that the tools fragment, found by its tag in the
 * parent manager, shows the signals screen. The tools are popped at the end.
 */
package com.quavenor.zenmerio.tools

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.zenmerio.ToolsScreen
import com.quavenor.deeplink.data.OpenSignals
import com.quavenor.fragment.trade.TradeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A signals deep link that reaches the trade room opens the chart tools on their signals screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensSignalsInChartToolsTest {

    @Test
    fun signalsDeepLinkOpensTheToolsOnSignals() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenSignals)
        ShadowLooper.idleMainLooper()

        val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
        // The link picks the screen: the plain button leaves NO_SCREEN, while this link gives
        // SIGNALS.
        assertEquals(ToolsScreen.SIGNALS, tools.viewModel.currentScreen.value)
        trade.parentFragmentManager.popBackStackImmediate()
    }
}
