/*
 * Opens a CFD tab and then an FX tab in the trade room and checks that the FX manager holds an
 * instrument for the FX tab. It then clicks the tab's close button and checks that the instrument
 * is gone. The finally block closes both tabs and reselects the tab that was current before,
 * because TabHelper is a shared singleton that later rooms read.
 */
package app.callbacks4

import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Closing an FX tab by its close button makes the FX manager forget the tab's strike option (first-commit ManagerCallback kind 0). */
@RunWith(RobolectricTestRunner::class)
class ClosedFxTabForgetsItsStrikeOptionTest {

    @Test
    fun closeButtonRemovesTheStrikeOption() {
        val helper = TabHelper.getInstance()
        // Saved before the room starts so that it can be restored in the finally block.
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        helper.openAsset(Asset(8132, InstrumentType.CFD_INSTRUMENT, name = "AAPL"), false) // the tab selected after the close
        helper.openAsset(InstrumentAsset(8131, InstrumentType.FX_INSTRUMENT, name = "EUR/JPY"), true)
        ShadowLooper.idleMainLooper()
        val tab = checkNotNull(helper.currentTab)
        val fx = InstrumentManager.managers.get(InstrumentType.FX_INSTRUMENT)
        try {
            // blockingGet waits for the lookup; the same lookup after the close must yield null.
            assertNotNull(fx.getInstrument(tab.instrumentId, tab.instrumentType).blockingGet())

            // The close button is the second child of the tab's view, which is found in the
            // spinner's tabs container by the tab's spinner id.
            trade.assetSpinner.binding.tabsContainer.findViewById<ViewGroup>(tab.spinnerId()).getChildAt(1).performClick()
            ShadowLooper.idleMainLooper()

            assertNull(fx.getInstrument(tab.instrumentId, tab.instrumentType).blockingGet())
        } finally {
            // Both tabs are matched by their asset ids 8131 and 8132 and closed, even when an
            // assertion failed.
            helper.getTabs().filter { it.assetId == 8131 || it.assetId == 8132 }.forEach { helper.closeTab(it.getTabId()) }
            helper.selectTab(before)
            ShadowLooper.idleMainLooper()
        }
    }
}
