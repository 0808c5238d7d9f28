package com.quavenor.fragment.trade

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.chart.ChartType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.zenmerio.tools.ToolsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tabstate.TabState

/** A chart template tapped in the chart tools changes the tab's chart type, which the room's chart-type button then shows. */
@RunWith(RobolectricTestRunner::class)
class ChartTypeButtonShowsTheTabsTemplateTest {

    @Test
    fun chartTypeButtonShowsTheAppliedTemplatesType() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        helper.openAsset(Asset(90433, InstrumentType.FOREX_INSTRUMENT, name = "GBPNZD"), true)
        val tab = checkNotNull(helper.currentTab)
        try {
            ShadowLooper.idleMainLooper()
            ServerRequest.forget("get-templates")
            dropRequests("get-templates")
            trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
            answerRequest("get-templates", """{"templates":[{"id":8,"name":"Bars","indicatorIds":[],"config":{"chartType":"BARS","candleSize":60}}]}""")
            ShadowLooper.idleMainLooper()
            val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
            val list = tools.viewModel.pages.value!![1].getBinding().root as RecyclerView
            list.measure(0, 0); list.layout(0, 0, 500, 500)
            (list.getChildAt(0) as TextView).performClick()

            val button = trade.requireView().findViewById<app.chart.ChartTypeView>(R.id.btnChangeChartType)!!
            val end = System.currentTimeMillis() + 5000
            while (button.data == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            val shown = button.data as TabState
            assertSame(tab, shown.tab)
            assertEquals(ChartType.BARS.ordinal, shown.tab.chartSettings.chartType)
            trade.parentFragmentManager.popBackStackImmediate()
        } finally {
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
        }
    }
}
