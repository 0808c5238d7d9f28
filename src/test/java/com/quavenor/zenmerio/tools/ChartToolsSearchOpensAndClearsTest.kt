/*
 * Opens the chart tools and drives the delegate host's tabs and search bindings directly.
 * Whichever binding's root is the container's first child is the view showing. The search field's
 * text is checked against the view model's query.
 */
package com.quavenor.zenmerio.tools

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.trade.TradeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The chart tools' search field opens the search over the tabs, passes what is typed to the tools' query, and its cancel button clears it and brings the tabs back. */
@RunWith(RobolectricTestRunner::class)
class ChartToolsSearchOpensAndClearsTest {

    @Test
    fun searchOpensTakesTheQueryAndCancelsBackToTabs() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
        ShadowLooper.idleMainLooper()
        val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
        val host = tools.delegateHost
        val container = host.getBinding().container

        // Tapping the search content makes the search view the container's first child instead of
        // the tabs.
        host.tabs.value.searchContent.performClick()
        val search = host.search.value
        assertSame(search.root, container.getChildAt(0))
        search.searchField.setText("rsi")
        // The query is read right after setText with no idle, so the typed text must reach the
        // view model within setText.
        assertEquals("rsi", tools.viewModel.searchQuery.value.toString())

        search.btnCancel.performClick()
        // Cancel empties the field and puts the tabs back as the container's first child.
        assertEquals("", search.searchField.text.toString())
        assertSame(host.tabs.value.root, container.getChildAt(0))
        trade.parentFragmentManager.popBackStackImmediate()
    }
}
