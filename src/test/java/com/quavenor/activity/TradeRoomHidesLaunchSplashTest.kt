/*
 * Starts the trade room and polls, for up to five seconds, until its splash fragment's view is
 * GONE.
 */
package com.quavenor.activity

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trade room starts under its launch splash, which hides once the room's UI is up. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomHidesLaunchSplashTest {

    @Test
    fun splashHidesOnceTheRoomIsUp() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val splash = room.splashFragment
        // The splash must exist as soon as setup returns.
        assertNotNull(splash)
        val end = System.currentTimeMillis() + 5000
        // A null view gives null, not GONE, so the loop keeps waiting until a view exists and is
        // gone.
        while (splash!!.view?.visibility != View.GONE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(View.GONE, splash.view?.visibility)
    }
}
