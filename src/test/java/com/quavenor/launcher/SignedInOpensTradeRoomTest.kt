package com.quavenor.launcher

import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.welcome.WelcomeStateViewModel
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A sign-in on the first screen closes it and opens the trade room with its trade fragment. */
@RunWith(RobolectricTestRunner::class)
class SignedInOpensTradeRoomTest {

    @Test
    fun loggedInGoesToTheTradeRoom() {
        val welcome = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()

        WelcomeStateViewModel.get(welcome).onLoggedIn()
        ShadowLooper.idleMainLooper()

        assertTrue(welcome.isFinishing)
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(LanteRelActivity::class.java.name, next.component!!.className)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java, next).setup().get()
        assertNotNull(room.supportFragmentManager.findFragmentByTag(TradeFragment.TAG))
    }
}
