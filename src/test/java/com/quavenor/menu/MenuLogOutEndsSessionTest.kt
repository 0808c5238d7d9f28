/*
 * Opens the trade room, taps its menu button, waits for the menu's "LogOut" row and taps it, then
 * checks three effects. The global session id must be cleared, the room must be finishing, and the
 * next started activity must be the welcome onboarding screen.
 */
package com.quavenor.menu

import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The menu's "LogOut" row ends the session and leaves the trade room for the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class MenuLogOutEndsSessionTest {

    @Test
    fun logOutRowEndsTheSessionAndOpensWelcome() {
        // A non-null id is set before the room opens, so the later null check passes only if the
        // log-out cleared it.
        HttpClient.globalSessionId = "ssid-1"
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment

        var row: View? = null
        // Up to 100 looks, 20 ms apart (about two seconds), each running queued main-looper work,
        // because the rows appear after the menu fragment does.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("LogOut")
            if (row != null) break
            Thread.sleep(20)
        }
        checkNotNull(row).performClick()
        ShadowLooper.idleMainLooper()

        assertNull(HttpClient.globalSessionId)
        assertTrue(room.isFinishing)
        // checkNotNull fails the test if the tap started no activity at all.
        val next = checkNotNull(shadowOf(room).nextStartedActivity)
        assertEquals(WelcomeOnboardingActivity::class.java.name, next.component?.className)
    }
}
