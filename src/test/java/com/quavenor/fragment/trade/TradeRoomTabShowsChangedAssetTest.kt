package com.quavenor.fragment.trade

import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The server's changed asset list closes the asset of the room's tab under a new name: the tab in the header shows the
 * changed asset (first-commit TabSpinnerSelector binds the tab's view again).
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomTabShowsChangedAssetTest {

    @Test
    fun tabShowsTheServersChangedAsset() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        helper.openAsset(Asset(1917, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "CHF/JPY", precision = 3), true)
        val tab = checkNotNull(helper.currentTab)
        try {
            ShadowLooper.idleMainLooper()
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"assets":[{"assetId":1917,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"CHF/JPY OTC","isEnabled":false}]}}""", false)
            val view = checkNotNull(room.tradeFragment()).assetSpinner.binding.tabsContainer.findViewById<ViewGroup>(tab.spinnerId())
            val end = System.currentTimeMillis() + 5000
            while ((view.getChildAt(0) as TextView).text.toString() != "CHF/JPY OTC" && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }

            assertEquals("CHF/JPY OTC", (view.getChildAt(0) as TextView).text.toString())
        } finally {
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
            ShadowLooper.idleMainLooper()
        }
    }
}
