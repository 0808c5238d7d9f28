/*
 * Opens an asset tab holding one RSI indicator and opens the chart tools over it. It then taps the
 * indicators item in the first page's menu and waits until two lists are empty: the tools' active
 * list and the manager's stored list for the tools' key.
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

/** The indicators item of the chart tools' menu saves an empty indicator list for the tab's asset (DispatchFunction1 kind 3), which empties the tools' list. */
@RunWith(RobolectricTestRunner::class)
class ChartToolsIndicatorsItemClearsTheChartsIndicatorsTest {

    @Test
    fun indicatorsItemSavesNoIndicatorsForTheAsset() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        TabHelper.getInstance().openAsset(Asset(90419, InstrumentType.FOREX_INSTRUMENT, name = "EURCHF"), true)
        ShadowLooper.idleMainLooper()
        // blockingGet completes the add before the tools open, so the list starts with the one
        // indicator asserted below.
        ChartIndicatorManager.addIndicator(TabHelper.getInstance().getCurrentTabId()!!, MetaIndicator("rsi", "RSI"), JsonObject()).blockingGet()
        trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
        ShadowLooper.idleMainLooper()
        val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
        // Confirms the starting state, so the empty list asserted later comes from the tap.
        assertEquals(1, tools.viewModel.activeIndicators.value!!.size)

        (tools.viewModel.pages.value!!.first() as ToolsDelegate).getBinding().menuIndicators.performClick()
        val end = System.currentTimeMillis() + 5000
        // The save finishes after the click returns, so the loop polls every 20 ms with a
        // main-looper idle until the list is empty or 5000 ms pass. A timeout shows up as a
        // failing assert.
        while (tools.viewModel.activeIndicators.value!!.isNotEmpty() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(0, tools.viewModel.activeIndicators.value!!.size)
        // Checks the stored state too, so an empty view-model list alone cannot pass.
        assertEquals(0, ChartIndicatorManager.state[tools.viewModel.indicatorsKey].orEmpty().size)
        trade.parentFragmentManager.popBackStackImmediate()
    }
}
