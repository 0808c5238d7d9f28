/*
 * Builds a room and checks the header clock shows an HH:MM:SS time. It blanks the clock and idles
 * one second of looper time to see the text rewritten. It then destroys the activity, blanks the
 * clock again, and checks that another second leaves it blank.
 */
package com.quavenor.fragment.trade

import com.quavenor.activity.LanteRelActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trade room's header clock shows the time and is set again each second, until the room closes. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomClockTest {

    @Test
    fun headerClockTicksWhileTheRoomIsOpen() {
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val clock = checkNotNull(controller.get().tradeFragment()).binding.currentTime
        assertTrue(clock.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))

        // Blanking first makes a rewrite detectable, since the old text would match the pattern
        // too.
        clock.text = ""
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(clock.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))

        // After destroy the tick must have stopped, otherwise the next second would refill the
        // text.
        controller.pause().stop().destroy()
        clock.text = ""
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("", clock.text.toString())
    }
}
