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
 * The selected tab of the trade room's header shows its asset as the server changes it ("underlying-list-changed":
 * the closed asset opens again under a new name): the tab takes the changed asset, and its view is bound again
 * (first-commit TabSpinnerSelector, posted to the spinner through SpinnerCallbackTask kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomTabShowsItsChangedAssetTest {

    @Test
    fun selectedTabShowsTheChangedAsset() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val tabs = checkNotNull(room.tradeFragment()).assetSpinner.binding.tabsContainer
        helper.openAsset(Asset(7771, InstrumentType.DIGITAL_INSTRUMENT, name = "EUR/NOK", isEnabled = false), true)
        ShadowLooper.idleMainLooper()
        val tab = helper.getTabs().first { it.assetId == 7771 }
        try {
            val title = { (tabs.findViewById<ViewGroup>(tab.spinnerId()).getChildAt(0) as TextView).text.toString() }
            assertEquals("EUR/NOK", title())
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"assets":[{"assetId":7771,""" +
                """"instrumentType":"DIGITAL_INSTRUMENT","name":"EUR/NOK OTC","isEnabled":true}]}}""", false)
            val end = System.currentTimeMillis() + 5000
            while (title() != "EUR/NOK OTC" && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            assertEquals("EUR/NOK OTC", title())
        } finally {
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
            ShadowLooper.idleMainLooper()
        }
    }
}
