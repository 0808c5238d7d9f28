package com.quavenor.zenmerio.tools

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import indicatorholders.ToolViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The templates page's rows are the tools list's tool rows (first-commit ZenmeRioAdapterDelegate); a tap on the second applies its template. */
@RunWith(RobolectricTestRunner::class)
class ChartToolsTemplateRowsAreToolRowsTest {

    @Test
    fun secondToolRowAppliesItsTemplate() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        TabHelper.getInstance().openAsset(Asset(90422, InstrumentType.FOREX_INSTRUMENT, name = "EURCHF"), true)
        try {
            ShadowLooper.idleMainLooper()
            ServerRequest.forget("get-templates")
            dropRequests("get-templates")
            trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
            answerRequest("get-templates", """{"templates":[{"id":3,"name":"Swing","indicatorIds":[],"config":{"candleSize":3600}},{"id":4,"name":"Intraday","indicatorIds":[],"config":{"candleSize":900}}]}""")
            ShadowLooper.idleMainLooper()

            val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
            val list = tools.viewModel.pages.value!![1].getBinding().root as RecyclerView
            list.measure(0, 0); list.layout(0, 0, 500, 500)
            val row = list.getChildAt(1) as TextView
            assertEquals("Intraday", row.text.toString())
            assertTrue(list.getChildViewHolder(row) is ToolViewHolder)
            row.performClick()
            assertEquals(900, TabHelper.getInstance().getCurrentTab()!!.chartSettings.candleSize)
            trade.parentFragmentManager.popBackStackImmediate()
        } finally {
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 90422 }.forEach { closeTab(it.tabId()) } }
        }
    }
}
