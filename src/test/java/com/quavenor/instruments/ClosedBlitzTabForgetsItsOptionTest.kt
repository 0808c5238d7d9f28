/*
 * Opens a CFD tab without selecting it, then opens and selects a blitz tab. The blitz manager must
 * find the instrument of the selected tab. The test then clicks the close control in that tab's
 * view in the asset spinner, and the manager must find nothing for the same id and type. finally
 * closes whatever tabs remain for both asset ids and reselects the tab current before the test.
 */
package com.quavenor.instruments

import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.hor.managers.tab.TabHelper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Closing a blitz tab by its close button makes the blitz manager forget the tab's option (first-commit MultiActionFunction kind 0). */
@RunWith(RobolectricTestRunner::class)
class ClosedBlitzTabForgetsItsOptionTest {

    @Test
    fun closeButtonRemovesTheBlitzOption() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        helper.openAsset(Asset(8142, InstrumentType.CFD_INSTRUMENT, name = "MSFT"), false) // the tab selected after the close
        helper.openAsset(TurboBinaryAsset(8141, InstrumentType.BLITZ_INSTRUMENT, name = "EURGBP"), true)
        ShadowLooper.idleMainLooper()
        val tab = checkNotNull(helper.currentTab)
        // The manager is looked up by instrument type and is asked the same question before and
        // after the close.
        val blitz = InstrumentManager.managers.get(InstrumentType.BLITZ_INSTRUMENT)
        try {
            // blockingGet waits on the lookup, so the first check proves the option exists before
            // the close is tried.
            assertNotNull(blitz.findInstrument(tab.instrumentId, tab.instrumentType).blockingGet())

            // Clicks the second child of the tab's view, which this test treats as its close
            // control; a change in that layout's child order breaks the test.
            trade.assetSpinner.binding.tabsContainer.findViewById<ViewGroup>(tab.spinnerId()).getChildAt(1).performClick()
            ShadowLooper.idleMainLooper()

            assertNull(blitz.findInstrument(tab.instrumentId, tab.instrumentType).blockingGet())
        } finally {
            // Filtering by both asset ids also closes the blitz tab if the click did not close it.
            helper.getTabs().filter { it.assetId == 8141 || it.assetId == 8142 }.forEach { helper.closeTab(it.getTabId()) }
            helper.selectTab(before)
            ShadowLooper.idleMainLooper()
        }
    }
}
