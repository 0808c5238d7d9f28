package com.quavenor.profile

import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.menu.MenuFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The menu's header row (the user's profile) opens the profile page over the trade room. */
@RunWith(RobolectricTestRunner::class)
class MenuOpensProfileTest {

    @Test
    fun profileRowOpensTheProfilePage() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment

        var row: View? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("profile")
            if (row != null) break
            Thread.sleep(20)
        }
        checkNotNull(row).performClick()
        ShadowLooper.idleMainLooper()

        val profile = room.supportFragmentManager.findFragmentByTag(ProfilePageFragment::class.java.name)
        assertNotNull(profile?.view)
    }
}
