/*
 * Opens a new asset tab and makes the next get-templates request go to the server, then answers it
 * with one template. After opening the tools it reads the templates page, the second of the view
 * model's pages. The tap on its row is checked twice: at once on the current tab's candle size,
 * and after polling on the state the chart-type button holds. Cleanup pops the tools, closes the
 * tab and selects the one that was current before.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The chart tools' templates page lists the user's templates as the server answers "get-templates"; a tap on one applies
 * its chart settings to the tab, whose state the room's chart-type button then holds (TabStateRepository, KycUpdateCallback 0).
 */
@RunWith(RobolectricTestRunner::class)
class ChartToolsTemplatesListAppliesAServerTemplateTest {

    @Test
    fun tappedTemplateSetsTheTabsCandleSize() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val helper = TabHelper.getInstance()
        // The tab current before the test, selected again at the end.
        val before = helper.currentTab
        helper.openAsset(Asset(90421, InstrumentType.FOREX_INSTRUMENT, name = "AUDCAD"), true)
        val tab = checkNotNull(helper.currentTab)
        ShadowLooper.idleMainLooper()
        // Earlier tools screens' template requests (kept, unanswered) are dropped, so this one asks the server itself.
        ServerRequest.forget("get-templates")
        dropRequests("get-templates")
        trade.requireView().findViewById<View>(R.id.btnChartInstruments)!!.performClick()
        // The answer comes after the click that sends the request. Its config carries chartType
        // BARS and candleSize 300, the values asserted below.
        answerRequest("get-templates", """{"templates":[{"id":7,"name":"Scalping","indicatorIds":[],"config":{"chartType":"BARS","candleSize":300}}]}""")
        ShadowLooper.idleMainLooper()

        val tools = trade.parentFragmentManager.findFragmentByTag(TradeFragment.TOOLS_TAG) as ToolsFragment
        // Index 1 is the templates page, and its binding's root is the templates RecyclerView.
        val list = tools.viewModel.pages.value!![1].getBinding().root as RecyclerView
        // Laid out by hand so the first row exists as a view to read and tap.
        list.measure(0, 0); list.layout(0, 0, 500, 500)
        val row = list.getChildAt(0) as TextView
        assertEquals("Scalping", row.text.toString())
        row.performClick()
        // Read right after the click with no idle, on the tab TabHelper now reports as current.
        assertEquals(300, TabHelper.getInstance().getCurrentTab()!!.chartSettings.candleSize)
        val button = trade.requireView().findViewById<app.chart.ChartTypeView>(R.id.btnChangeChartType)!!
        val end = System.currentTimeMillis() + 5000
        // The button's data is set later than the click, so the loop polls every 20 ms with a
        // looper idle until data is set or 5000 ms pass.
        while (button.data == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        // assertSame requires the button's state to refer to the very tab opened above.
        assertSame(tab, (button.data as tabstate.TabState).tab)
        // The tab stores its chart type as an ordinal, so BARS from the answer is compared as
        // BARS.ordinal.
        assertEquals(com.quavenor.core.data.model.chart.ChartType.BARS.ordinal, tab.chartSettings.chartType)
        trade.parentFragmentManager.popBackStackImmediate()
        helper.closeTab(tab.getTabId())
        helper.selectTab(before)
    }
}
