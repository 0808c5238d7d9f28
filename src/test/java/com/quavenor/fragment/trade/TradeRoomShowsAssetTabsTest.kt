package com.quavenor.fragment.trade

import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An asset opened in a tab shows in the trade room's header as the selected tab. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsAssetTabsTest {

    @Test
    fun openedAssetIsTheSelectedTab() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        TabHelper.getInstance().openAsset(Asset(1861, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "EUR/USD"), true)
        ShadowLooper.idleMainLooper()

        val tab = checkNotNull(TabHelper.getInstance().currentTab)
        val view = checkNotNull(trade.assetSpinner.binding.tabsContainer.findViewById<ViewGroup>(tab.spinnerId()))
        assertEquals("EUR/USD", (view.getChildAt(0) as TextView).text.toString())
        assertTrue(view.isSelected)
    }
}
