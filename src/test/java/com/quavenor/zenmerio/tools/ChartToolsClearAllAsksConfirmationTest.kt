/*
 * Runs the two-step clear-all against a freshly opened tab. It opens an asset tab, adds one
 * indicator, opens the tools and takes the header binding from the first page. After clear-all,
 * after cancel and after confirm, it compares the visibility of the title and the three buttons as
 * a list of booleans. The try/finally puts back the fragment stack and the tab that was current
 * before.
 */
package com.quavenor.zenmerio.tools

import android.view.View
import com.google.gson.JsonObject
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.tools.delegate.ToolsDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The chart tools list's clear-all swaps its header's title and clear-all for confirm and cancel (SelectionModeObserver);
 * cancel swaps them back and keeps the chart's indicators, confirm clears them.
 */
@RunWith(RobolectricTestRunner::class)
class ChartToolsClearAllAsksConfirmationTest {

    @Test
    fun clearAllClearsTheChartsIndicatorsOnceConfirmed() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val helper = TabHelper.getInstance()
        // The tab that was current before the test, kept so the finally block can select it again.
        val before = helper.currentTab
        helper.openAsset(Asset(90425, InstrumentType.FOREX_INSTRUMENT, name = "NZDCHF"), true)
        val tab = checkNotNull(helper.currentTab)
        try {
            ShadowLooper.idleMainLooper()
            // blockingGet waits for the add to complete, so the indicator is there before the
            // tools read the tab's indicators.
            ChartIndicatorManager.addIndicator(tab.getTabId(), MetaIndicator("rsi", "RSI"), JsonObject()).blockingGet()
            trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
            ShadowLooper.idleMainLooper()
            val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
            val header = (tools.viewModel.pages.value!!.first() as ToolsDelegate).getBinding()

            header.btnClearAll.performClick()
            ShadowLooper.idleMainLooper()
            // The order is title, clear-all, confirm, cancel: only confirm and cancel are visible
            // while the header asks for confirmation.
            assertEquals(listOf(false, false, true, true), listOf(header.title, header.btnClearAll, header.btnConfirm, header.btnCancel).map { it.visibility == View.VISIBLE })
            header.btnCancel.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(true, true, false, false), listOf(header.title, header.btnClearAll, header.btnConfirm, header.btnCancel).map { it.visibility == View.VISIBLE })
            // Cancel leaves the one added indicator in place.
            assertEquals(1, tools.viewModel.activeIndicators.value!!.size)

            header.btnClearAll.performClick()
            ShadowLooper.idleMainLooper()
            header.btnConfirm.performClick()
            val end = System.currentTimeMillis() + 5000
            // The clear does not finish within one idle, so the loop polls every 20 ms until the
            // list is empty or 5000 ms have passed. On a timeout it falls through to the asserts
            // below and fails there.
            while (tools.viewModel.activeIndicators.value!!.isNotEmpty() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            assertEquals(0, tools.viewModel.activeIndicators.value!!.size)
            // The manager's stored list for the tools' key must be empty as well. orEmpty makes a
            // missing key count as empty.
            assertEquals(0, ChartIndicatorManager.state[tools.viewModel.indicatorsKey].orEmpty().size)
            assertEquals(View.VISIBLE, header.btnClearAll.visibility)
        } finally {
            // Runs even when an assert fails, so the tools, the extra tab and the changed tab
            // selection are not left for later tests.
            trade.parentFragmentManager.popBackStackImmediate()
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
        }
    }
}
