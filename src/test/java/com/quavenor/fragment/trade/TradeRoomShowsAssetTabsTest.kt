/*
 * Taps a margin forex asset in the list and checks the current tab's header view. The view must
 * show the asset's name in its first child and be marked selected.
 */
package com.quavenor.fragment.trade

import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.tapAssetInList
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

        tapAssetInList(room, """{"assetId":1861,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"EUR/USD"}""")
        ShadowLooper.idleMainLooper()

        val tab = checkNotNull(TabHelper.getInstance().currentTab)
        // The tab's header view is found by the tab's spinner id, and checkNotNull fails if the
        // header has none.
        val view = checkNotNull(trade.assetSpinner.binding.tabsContainer.findViewById<ViewGroup>(tab.spinnerId()))
        // The tab view's first child is expected to be the TextView holding the asset's name.
        assertEquals("EUR/USD", (view.getChildAt(0) as TextView).text.toString())
        assertTrue(view.isSelected)
    }
}
