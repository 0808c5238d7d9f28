/*
 * Opens a forex asset in a new room and checks that its delegate is the non-expirable panel. Then
 * feeds an underlying-list-changed message that marks the asset suspended, and checks that the
 * delegate becomes the closed-asset card titled AUD/NZD. The tab that was current before the test
 * is selected again in finally.
 */
package com.quavenor.instrument.closed

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.nonexpirable.NonExpirablePanel
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server suspends the asset shown in the room: its deal panel gives way to the closed-asset card, which names the asset. */
@RunWith(RobolectricTestRunner::class)
class ServerClosedAssetShowsClosedCardTest {

    @Test
    fun suspendedAssetShowsTheClosedCard() {
        val helper = TabHelper.getInstance()
        // Kept so the finally block can return the shared TabHelper to the tab that earlier tests
        // left selected.
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        helper.openAsset(Asset(1907, InstrumentType.FOREX_INSTRUMENT, name = "AUD/NZD"), true)
        val tab = checkNotNull(helper.currentTab)
        try {
            ShadowLooper.idleMainLooper()
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            assertTrue(instrument.delegate is NonExpirablePanel)

            // handleText runs the message as if it came from the socket; isSuspended true is what
            // the test expects to replace the delegate.
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"assets":[{"assetId":1907,"instrumentType":"FOREX_INSTRUMENT","name":"AUD/NZD","isSuspended":true}]}}""", false)
            ShadowLooper.idleMainLooper()
            val card = instrument.delegate as ClosedAssetViewHolder
            val title = checkNotNull(card.binding).titleView
            // The server sends candles on and on; the card's quote subscription may start after the first one.
            val end = System.currentTimeMillis() + 15000
            // Each candle gets a later at value, starting at 1000000000 and rising by one per
            // loop.
            var at = 1000000000
            // Runs up to 15 seconds with a 200 ms pause per candle, so about 75 candles at most
            // before the title is asserted.
            while (title.text.isEmpty() && System.currentTimeMillis() < end) {
                WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":1907,"size":1,"at":${at++},"bid":1.36,"ask":1.37}}""", false)
                Thread.sleep(200); ShadowLooper.idleMainLooper()
            }
            assertEquals("AUD/NZD", title.text.toString())
        } finally {
            // Closes the test's tab before reselecting the earlier one.
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
        }
    }
}
