/*
 * Checks that a push-signal message reaching the socket handler sets the signals fragment's shown
 * signal to that signal paired with its asset. For the length of the test, the shared asset
 * table's margin forex entry is replaced by one that holds only asset 1862. In the finally block
 * the entry is put back, and every tab on asset 1862 is closed, so later tests find the shared
 * helpers as before.
 */
package com.quavenor.signals

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.helpers.AssetSettingHelper
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server's signal broadcast (a "push-signal" event) on a known asset shows its signal in the trade room. */
@RunWith(RobolectricTestRunner::class)
class SignalBroadcastShowsSignalTest {

    @Test
    fun signalBroadcastShowsItsSignal() {
        val assets = AssetSettingHelper.getInstance().assetsByType
        val type = InstrumentType.MARGIN_FOREX_INSTRUMENT
        // The entry in place before the test is kept, possibly null, so the finally block can
        // restore it.
        val kept = assets[type]
        assets[type] = mutableMapOf(1862 to Asset(1862, type, name = "GBP/USD"))
        try {
            // The activity is built only after the asset table is changed, so the room starts with
            // asset 1862 known.
            Robolectric.buildActivity(LanteRelActivity::class.java).setup()

            // active_id 1862 matches the asset placed in the table above, and the signal sits
            // inside the msg object under signal, next to asset_type.
            WebSocketHandler.handleText("""{"name":"push-signal","msg":{"signal":{"id":770001,"active_id":1862,"instrument_type":1,"open":1.25,"event":1.27,"strength":1.6,"time_active":1766095200,"time_expired":1766095500},"asset_type":"FOREX"}}""", false)
            ShadowLooper.idleMainLooper()

            // shownSignal is read from SignalsFragment itself rather than from a fragment
            // instance. checkNotNull fails the test if no signal was shown.
            val shown = checkNotNull(SignalsFragment.shownSignal.value)
            assertEquals(770001L, shown.signal.id)
            assertEquals("GBP/USD", shown.asset.name)
        } finally {
            // When there was no entry before, the key is removed rather than set, so the table
            // ends up as it was.
            if (kept == null) assets.remove(type) else assets[type] = kept
            // Tabs on asset 1862 are closed through their ids, so the next test does not start
            // with them open.
            TabHelper.getInstance().getTabs().filter { it.assetId == 1862 }.forEach { TabHelper.getInstance().closeTab(it.getTabId()) }
        }
    }
}
