/*
 * Enqueues a green toast lasting 4000 ms on the trade fragment's local toast and shows it. It then
 * advances the main looper by that duration and checks that the toast is gone.
 */
package com.quavenor.fragment.trade

import android.view.View
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.dto.ToastEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A toast queued in the trade room shows its message, then goes once its time is up and tells its listener so. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomToastTest {

    @Test
    fun queuedToastShowsThenHides() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val toast = checkNotNull(checkNotNull(room.tradeFragment()).localToast)
        // -1 means the listener never ran; the test expects 1 after the hide.
        var hidden = -1

        toast.enqueue(ToastEntity.GREEN_TYPE, 7L, "Deal opened", 4000L, ToastEntity.Listener { hidden = it })
        toast.show()

        assertEquals(View.VISIBLE, toast.visibility)
        assertEquals("Deal opened", (toast.getChildAt(0) as TextView).text.toString())

        // Runs the main-looper tasks due within the toast's 4000 ms duration.
        ShadowLooper.idleMainLooper(4000L, TimeUnit.MILLISECONDS)

        assertEquals(View.GONE, toast.visibility)
        assertEquals(1, hidden)
    }
}
