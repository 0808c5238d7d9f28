/*
 * Opens the menu from the trade room, waits up to 100 passes of 20 ms for the row tagged
 * "profile", and taps it to add the profile page. A tap on the page's close button must then
 * remove the fragment whose tag is ProfilePageFragment's class name.
 */
package com.quavenor.profile

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.menu.MenuFragment
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The profile page that the menu opens closes on its close button (first-commit TpslCancelClickListener case 1). */
@RunWith(RobolectricTestRunner::class)
class ProfilePageCloseButtonClosesTest {

    @Test
    fun closeButtonClosesThePage() {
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
        checkNotNull(row).performClick() // the menu's header row, the user's profile
        ShadowLooper.idleMainLooper()
        val tag = ProfilePageFragment::class.java.name
        // checkNotNull fails here if the row's click added no page, so the final assertNull cannot
        // pass for a page that never opened.
        val page = checkNotNull(room.supportFragmentManager.findFragmentByTag(tag))

        page.requireView().findViewById<View>(R.id.btnClose)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertNull(room.supportFragmentManager.findFragmentByTag(tag))
    }
}
