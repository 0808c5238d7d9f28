/*
 * Walks from the chart tools to an indicator's settings and its host picker. A moving average and
 * then RSI are added to a new tab in that order. The tools' first row is therefore the moving
 * average, and RSI is the only other indicator the host sheet offers. Rows are tapped by position
 * in each RecyclerView. In the finally block the indicator manager's state is put back.
 */
package com.quavenor.zenmerio.tools

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.constructor.InputHostBottomSheet
import com.quavenor.zenmerio.info.IndicatorInfoFragment
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.tools.delegate.ToolsDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A tap on an indicator's row in the chart tools opens its settings (IndicatorInfoFragment); a tap on its host row opens
 * InputHostBottomSheet with the chart's other indicators, and the one picked shows in the row.
 */
@RunWith(RobolectricTestRunner::class)
class ChartToolsIndicatorRowPicksItsHostTest {

    @Test
    fun pickedHostShowsInTheSettings() {
        // Snapshot of the manager's state map, taken before any indicator is added, used by the
        // finally block to restore it.
        val kept = ChartIndicatorManager.state
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            val trade = checkNotNull(room.tradeFragment())
            TabHelper.getInstance().openAsset(Asset(90437, InstrumentType.FOREX_INSTRUMENT, name = "NZDCAD"), true)
            ShadowLooper.idleMainLooper()
            // The tab opened just above is current, so its id is the key the indicators are added
            // under.
            val tabId = TabHelper.getInstance().getCurrentTabId()!!
            ChartIndicatorManager.addIndicator(tabId, MetaIndicator("ma", "Moving Average"), JsonObject()).blockingGet()
            ChartIndicatorManager.addIndicator(tabId, MetaIndicator("rsi", "RSI"), JsonObject()).blockingGet()

            trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
            ShadowLooper.idleMainLooper()
            val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
            val list = (tools.viewModel.pages.value!!.first() as ToolsDelegate).getBinding().list
            // The list's first child is the first indicator added, the moving average.
            list.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()

            val info = trade.parentFragmentManager.findFragmentByTag(IndicatorInfoFragment.TAG) as IndicatorInfoFragment
            // The settings view's first child is read as the rows list: row 0 shows the
            // indicator's name and row 1 its host.
            val rows = (info.requireView() as ViewGroup).getChildAt(0) as RecyclerView
            assertEquals("Moving Average", (rows.getChildAt(0) as TextView).text.toString())
            rows.getChildAt(1).performClick()
            // The host sheet is looked up in the settings fragment's child manager, and !! fails
            // the test if the tap did not put it there.
            val sheet = info.childFragmentManager.findFragmentByTag(InputHostBottomSheet.TAG)!!
            val hosts = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            assertEquals("RSI", (hosts.getChildAt(0) as TextView).text.toString())
            hosts.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()

            // Once a host is picked, the sheet is gone from the child manager.
            assertNull(info.childFragmentManager.findFragmentByTag(InputHostBottomSheet.TAG))
            assertEquals("RSI", (rows.getChildAt(1) as TextView).text.toString())
            // Popped twice, once for the settings fragment and once for the tools, the reverse of
            // the order they opened in.
            trade.parentFragmentManager.popBackStackImmediate()
            trade.parentFragmentManager.popBackStackImmediate()
        } finally {
            // Keys that appeared during the test are mapped to empty lists, and the old entries
            // come back from the snapshot. For example, kept = {A: [x]} with a new key B gives {A:
            // [x], B: []}, so applyState empties B's indicators instead of leaving them.
            ChartIndicatorManager.applyState(kept + (ChartIndicatorManager.state.keys - kept.keys).associateWith { emptyList<Any>() })
        }
    }
}
