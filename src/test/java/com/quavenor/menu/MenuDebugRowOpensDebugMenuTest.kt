/*
 * Swaps the Config singleton for a subclass whose isDebug returns true, opens the menu, waits for
 * the row tagged Debug and taps it. The debug menu fragment that opens must report its view model
 * as visible. The saved Config is put back in finally.
 */
package com.quavenor.menu

import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.debugmenu.debugmenu.debug_menu.DebugMenuFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** In a debug build the menu shows its Debug row; a tap on it opens the debug menu, shown to this user. */
@RunWith(RobolectricTestRunner::class)
class MenuDebugRowOpensDebugMenuTest {

    @Test
    fun debugRowOpensTheDebugMenu() {
        // Saved before the swap so that finally can restore the earlier instance.
        val config = Config.getInstance()
        Config.setInstance(object : Config() {
            override fun isDebug() = true
        })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment

            var row: View? = null
            // Makes up to 250 rounds of idling then a 20 ms sleep, about 5 s, before checkNotNull
            // decides.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("Debug")
                if (row != null) break
                Thread.sleep(20)
            }
            checkNotNull(row).performClick()
            ShadowLooper.idleMainLooper()

            // The cast fails the test if no fragment holds that tag.
            val debugMenu = room.supportFragmentManager.findFragmentByTag(DebugMenuFragment.TAG) as DebugMenuFragment
            assertTrue(debugMenu.viewModel.isVisible)
        } finally {
            Config.setInstance(config)
        }
    }
}
