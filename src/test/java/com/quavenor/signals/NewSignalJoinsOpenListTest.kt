/*
 * Opens the trade room, stores asset 1861 named EUR/USD, then opens the left panel with the
 * notifications button and finds its signals list. A signal-created event handed to the socket
 * handler must then show as the list's first SignalItem, carrying the event's id and the stored
 * asset's name.
 */
package com.quavenor.signals

import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import signals.SignalItem

/** The server's new signal (a "signal-created" event) joins the open signals list, first. */
@RunWith(RobolectricTestRunner::class)
class NewSignalJoinsOpenListTest {

    @Test
    fun newSignalJoinsTheOpenList() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The asset is stored first so that the event's active_id 1861 has an asset whose name the
        // item can show.
        AssetRepository.insertAsset(Asset(1861, InstrumentType.BINARY_INSTRUMENT, name = "EUR/USD")).blockingAwait()
        val trade = checkNotNull(room.tradeFragment())
        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.notificationsButton)).performClick()
        ShadowLooper.idleMainLooper()
        // The panel is looked up by tag in the trade fragment's child manager, where the button
        // click added it.
        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val signals = panel.childFragmentManager.fragments.filterIsInstance<SignalsFragment>().single()

        // The event's active_id 1861 matches the stored asset, and its id 771001 is what the first
        // item must carry.
        WebSocketHandler.handleText("""{"name":"signal-created","msg":{"id":771001,"active_id":1861,"instrument_type":1,"open":1.1,"event":1.12,"strength":1.8,"time_active":1766095200,"time_expired":1766095500}}""", false)
        ShadowLooper.idleMainLooper()

        // The adapter's items are narrowed to SignalItem, and the new signal is expected at the
        // head of the list.
        val first = signals.adapter.items.filterIsInstance<SignalItem>().first()
        assertEquals(771001L, first.signal.id)
        assertEquals("EUR/USD", first.asset.name)
    }
}
