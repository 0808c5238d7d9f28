/*
 * Checks that picking the price-gap filter narrows the signals list to the gap signal the server
 * pushed. Two assets are stored and the room's signals list is opened. Two signal-created messages
 * are then fed straight into the socket handler. The list's title opens the filter window, and its
 * gap button is tapped. The test polls the view model until signal 772001 shows up, then checks
 * which signals the adapter holds and that no loading row is left.
 */
package com.quavenor.signals

import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import signals.SignalItem

/** Picking the price gaps in the signals' filter window lists the gap signals the server sent, in place of the loading row. */
@RunWith(RobolectricTestRunner::class)
class PickedFilterListsItsSignalsTest {

    @Test
    fun pickedFilterListsItsSignals() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // blockingAwait waits for each insert to finish, so both assets are stored before any
        // signal names them.
        AssetRepository.insertAsset(Asset(1862, InstrumentType.BINARY_INSTRUMENT, name = "GBP/USD")).blockingAwait()
        AssetRepository.insertAsset(Asset(1863, InstrumentType.DIGITAL_INSTRUMENT, name = "USD/JPY")).blockingAwait()
        val trade = checkNotNull(room.tradeFragment())
        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.notificationsButton)).performClick()
        ShadowLooper.idleMainLooper()
        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        // single fails the test if the panel holds no signals fragment or more than one.
        val signals = panel.childFragmentManager.fragments.filterIsInstance<SignalsFragment>().single()
        // The two messages differ only in id, active_id and instrument_type. 772001 is on asset
        // 1862 and is expected under the gap filter; 772002 is on asset 1863 and is expected to be
        // left out.
        WebSocketHandler.handleText("""{"name":"signal-created","msg":{"id":772001,"active_id":1862,"instrument_type":1,"open":1.1,"event":1.12,"strength":1.8,"time_active":1766095200,"time_expired":1766095500}}""", false)
        WebSocketHandler.handleText("""{"name":"signal-created","msg":{"id":772002,"active_id":1863,"instrument_type":2,"open":1.1,"event":1.12,"strength":1.8,"time_active":1766095200,"time_expired":1766095500}}""", false)
        // Idling runs whatever the socket handler posted to the main thread for the two messages.
        ShadowLooper.idleMainLooper()

        (signals.view as RecyclerView).getChildAt(0).performClick()
        // The title row, the list's first child, was just tapped, and that shows the filter
        // window. checkNotNull fails the test if the window's popup is null.
        checkNotNull(signals.filterWindow.popup).contentView.findViewById<android.view.View>(R.id.gapPriceFilterButton).performClick()

        // The filtered list comes in asynchronously. The loop sleeps 20 ms and idles the main
        // looper until 772001 is in the view state, giving up after 5 seconds and leaving the
        // asserts to report what is missing.
        val end = System.currentTimeMillis() + 5000
        while (signals.viewModel.viewState.value?.signals.orEmpty().none { it.id == 772001L } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Only SignalItem rows are kept, so the title row and any loading row drop out of this
        // count.
        val listed = signals.adapter.items.filterIsInstance<SignalItem>()
        assertTrue(listed.any { it.signal.id == 772001L })
        assertTrue(listed.none { it.signal.id == 772002L })
        assertEquals(listed.size + 1, signals.adapter.items.size) // the title, then the signals: no loading row
    }
}
