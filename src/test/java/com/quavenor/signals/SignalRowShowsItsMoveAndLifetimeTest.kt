/*
 * Checks the subtitle text of a new signal's row in the signals list. One asset is stored, the
 * list is opened from the notifications button and a single signal-created message is fed into the
 * socket handler. The list is laid out so its rows exist. The signal row's subtitle must then
 * equal the notification_signal_title string filled with the expected move and lifetime.
 */
package com.quavenor.signals

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** A new signal's row in the room's signals list shows its move and lifetime as the signal's title (first-commit formatSignal). */
@RunWith(RobolectricTestRunner::class)
class SignalRowShowsItsMoveAndLifetimeTest {

    @Test
    fun signalRowShowsMoveAndLifetime() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Asset 1874 is stored before the signal that names it arrives, and blockingAwait waits
        // for the insert.
        AssetRepository.insertAsset(Asset(1874, InstrumentType.BINARY_INSTRUMENT, name = "GBP/JPY")).blockingAwait()
        val trade = checkNotNull(room.tradeFragment())
        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.notificationsButton)).performClick()
        ShadowLooper.idleMainLooper()
        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val signals = panel.childFragmentManager.fragments.filterIsInstance<SignalsFragment>().single()
        // Worked numbers: time_expired minus time_active is 1766102400 − 1766095200 = 7200
        // seconds, the "2 h" expected below. event 182.1 lies below open 182.4 and strength is
        // 1.5, and the expected move is "-1.50%".
        WebSocketHandler.handleText("""{"name":"signal-created","msg":{"id":774001,"active_id":1874,"instrument_type":1,"open":182.4,"event":182.1,"strength":1.5,"time_active":1766095200,"time_expired":1766102400}}""", false)
        ShadowLooper.idleMainLooper()

        val list = signals.view as RecyclerView
        // Measure and layout create the child rows. Without them getChildAt(1) would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Child 1 is the signal's row, because child 0 is the title.
        val subtitle = list.getChildAt(1).findViewById<TextView>(R.id.subtitleText)
        // The expected text is built from the same string resource, so only the two filled-in
        // values are under test.
        assertEquals(room.getString(R.string.notification_signal_title, "-1.50%", "2 h"), subtitle.text.toString())
    }
}
