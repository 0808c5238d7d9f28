/*
 * Checks that tapping a row in the signals list draws that signal on the chart. One asset is
 * stored, the list is opened from the notifications button and one signal-created message is fed
 * into the socket handler. The list is then laid out by hand and the signal's row is clicked.
 * Finally the chart window's first signal mark must carry the signal's asset id and event price.
 */
package com.quavenor.signals

import androidx.recyclerview.widget.RecyclerView
import app.chart.InstrumentSelector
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

/** A tap on a signal of the room's signals list draws that signal on the chart. */
@RunWith(RobolectricTestRunner::class)
class SignalRowDrawsSignalOnChartTest {

    @Test
    fun tappedSignalIsDrawnOnTheChart() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The asset 1861 in the signal below is stored first, and blockingAwait waits until the
        // insert completes.
        AssetRepository.insertAsset(Asset(1861, InstrumentType.BINARY_INSTRUMENT, name = "EUR/USD")).blockingAwait()
        val trade = checkNotNull(room.tradeFragment())
        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.notificationsButton)).performClick()
        ShadowLooper.idleMainLooper()
        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val signals = panel.childFragmentManager.fragments.filterIsInstance<SignalsFragment>().single()
        WebSocketHandler.handleText("""{"name":"signal-created","msg":{"id":772001,"active_id":1861,"instrument_type":1,"open":1.1,"event":1.12,"strength":1.8,"time_active":1766095200,"time_expired":1766095500}}""", false)
        ShadowLooper.idleMainLooper()

        val list = signals.view as RecyclerView
        // A RecyclerView only has child rows after measure and layout. Without this step,
        // getChildAt(1) would find no row to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Child 0 is the list's title row, so child 1 is the only signal's row.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()

        // tabSignal(0) is the chart window's first signal mark. checkNotNull fails the test when
        // nothing was drawn.
        val mark = checkNotNull(InstrumentSelector.chartWindow().tabSignal(0))
        assertEquals(1861, mark.activeId)
        // The mark's value is expected to be the signal's event price, 1.12, not its open price,
        // 1.1, compared with zero tolerance.
        assertEquals(1.12, mark.value, 0.0)
    }
}
