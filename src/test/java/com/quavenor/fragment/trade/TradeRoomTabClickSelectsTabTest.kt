/*
 * Opens two digital assets as tabs in the trade room's header, taps the first tab's view, and
 * checks two things. TabHelper must make that tab current, and only its view may be marked
 * selected. TabHelper is a shared singleton, so the current tab is saved first. In finally, both
 * tabs are closed and the saved tab is selected again.
 */
package com.quavenor.fragment.trade

import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A tap on a tab in the trade room's header selects it, and the header marks it (first-commit SpinnerCallbackTask
 * kind 0 with TabSpinnerBinder kind 0, posted to the spinner).
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomTabClickSelectsTabTest {

    @Test
    fun tappedTabIsMarkedSelected() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val tabs = checkNotNull(room.tradeFragment()).assetSpinner.binding.tabsContainer
        helper.openAsset(Asset(7761, InstrumentType.DIGITAL_INSTRUMENT, name = "NZD/USD"), false)
        helper.openAsset(Asset(7762, InstrumentType.DIGITAL_INSTRUMENT, name = "USD/CAD"), true)
        // Runs the posted header work so both tab views exist before they are looked up by
        // spinnerId().
        ShadowLooper.idleMainLooper()
        val first = helper.getTabs().first { it.assetId == 7761 }
        val second = helper.getTabs().first { it.assetId == 7762 }
        try {
            tabs.findViewById<ViewGroup>(first.spinnerId()).performClick()
            // The selection mark is posted too, so the looper is idled before the checks read
            // isSelected.
            ShadowLooper.idleMainLooper()

            assertEquals(first, helper.currentTab)
            assertTrue(tabs.findViewById<ViewGroup>(first.spinnerId()).isSelected)
            assertFalse(tabs.findViewById<ViewGroup>(second.spinnerId()).isSelected)
        } finally {
            helper.closeTab(first.getTabId())
            helper.closeTab(second.getTabId())
            helper.selectTab(before)
            ShadowLooper.idleMainLooper()
        }
    }
}
