/*
 * Opens a digital tab and then a CFD tab, and taps the close control of the current CFD tab. It
 * checks the result in four places: TabHelper, the header's views, the CFD instrument manager and
 * the Analytics log. The tab opened first must become current, as it sits beside the closed one.
 * Because TabHelper is shared, the current tab is saved first and selected again in finally.
 */
package com.quavenor.fragment.trade

import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * The close button of a tab in the trade room's header closes it (first-commit TabCloseAdapter): the tab's
 * instrument is forgotten by its manager, and the tab beside it is selected.
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomTabCloseButtonClosesTabTest {

    @Test
    fun closeButtonClosesTheTab() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        helper.openAsset(Asset(7741, InstrumentType.DIGITAL_INSTRUMENT, name = "GBP/USD"), false)
        helper.openAsset(Asset(7742, InstrumentType.CFD_INSTRUMENT, name = "AMZN"), true)
        ShadowLooper.idleMainLooper()
        val left = helper.getTabs().first { it.assetId == 7741 }
        val closed = checkNotNull(helper.currentTab)
        val cfd = InstrumentManager.managers.get(InstrumentType.CFD_INSTRUMENT)
        try {
            // Precondition: the CFD manager holds the instrument before the close, so the later
            // null check shows that the close removed it.
            assertNotNull(cfd.getInstrument(closed.instrumentId, closed.instrumentType).blockingGet())

            val view = trade.assetSpinner.binding.tabsContainer.findViewById<ViewGroup>(closed.spinnerId())
            // The tab view's second child is the close control tapped here.
            view.getChildAt(1).performClick()
            ShadowLooper.idleMainLooper()

            assertNull(helper.getTab(closed.getTabId()))
            assertNull(trade.assetSpinner.binding.tabsContainer.findViewById(closed.spinnerId()))
            assertEquals(left, helper.currentTab)
            assertTrue(trade.assetSpinner.binding.tabsContainer.findViewById<ViewGroup>(left.spinnerId()).isSelected)
            assertNull(cfd.getInstrument(closed.instrumentId, closed.instrumentType).blockingGet())
            // The close must be reported by a log line under the Analytics tag whose message
            // starts with the event name.
            assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event lanterel_close-tab") })
        } finally {
            // Filters by asset id, since the closed tab is usually gone already and only leftovers
            // need closing.
            helper.getTabs().filter { it.assetId == 7741 || it.assetId == 7742 }.forEach { helper.closeTab(it.getTabId()) }
            helper.selectTab(before)
            ShadowLooper.idleMainLooper()
        }
    }
}
