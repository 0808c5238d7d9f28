/*
 * Adds RSI to a new tab's chart, opens the tools and checks that the first page's list has one
 * item. It then adds MACD while the tools stay open. It checks that the view model's ids, its
 * count and the second laid-out row all follow.
 */
package com.quavenor.zenmerio.tools

import android.view.View
import android.widget.TextView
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

/** The chart tools opened over a tab list the indicators on that tab's chart, and one added while they are open joins the list. */
@RunWith(RobolectricTestRunner::class)
class ChartToolsListShowsTabIndicatorsTest {

    @Test
    fun toolsListFollowsTheTabsChartIndicators() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        TabHelper.getInstance().openAsset(Asset(90417, InstrumentType.FOREX_INSTRUMENT, name = "EURGBP"), true)
        ShadowLooper.idleMainLooper()
        // The tab opened just above is current, and its id is used for both indicator adds.
        val tabId = TabHelper.getInstance().getCurrentTabId()!!
        ChartIndicatorManager.addIndicator(tabId, MetaIndicator("rsi", "RSI"), JsonObject()).blockingGet()

        trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
        ShadowLooper.idleMainLooper()
        val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
        val list = (tools.viewModel.pages.value!!.first() as ToolsDelegate).getBinding().list
        // Only RSI has been added so far, so the adapter holds one item.
        assertEquals(1, list.adapter!!.itemCount)

        ChartIndicatorManager.addIndicator(tabId, MetaIndicator("macd", "MACD"), JsonObject()).blockingGet()
        ShadowLooper.idleMainLooper()
        // In this fresh tab the ids follow the order of adding: RSI, added first, has id 1 and
        // MACD has id 2.
        assertEquals(listOf(1, 2), tools.viewModel.activeIndicators.value!!.map { it.indicator.id })
        assertEquals(2, tools.viewModel.activeCount.value)
        // The list is measured and laid out in a 500 by 500 box so its rows are bound to views
        // before getChildAt reads the second one.
        list.measure(0, 0); list.layout(0, 0, 500, 500)
        assertEquals("MACD", (list.getChildAt(1) as TextView).text.toString())
        trade.parentFragmentManager.popBackStackImmediate()
    }
}
