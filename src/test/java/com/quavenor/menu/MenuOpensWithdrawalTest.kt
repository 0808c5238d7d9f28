/*
 * Taps the trade room's menu button, waits for the menu's "WithdrawFunds" row, taps it and checks
 * the activity it starts. That activity must be the withdrawal screen, with its source extra
 * naming the side menu.
 */
package com.quavenor.menu

import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The trade room's menu button opens the menu over the room; its withdrawal row opens the withdrawal. */
@RunWith(RobolectricTestRunner::class)
class MenuOpensWithdrawalTest {

    @Test
    fun menuRowOpensTheWithdrawal() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        // Runs the fragment transaction queued by the click, so findFragmentByTag can see the
        // menu.
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment?
        assertNotNull(menu)

        // The rows come together on background threads, then are shown on the main one.
        var row: View? = null
        // At most 100 looks, 20 ms apart; if the row never shows, checkNotNull below fails the
        // test.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu!!.requireView().findViewWithTag("WithdrawFunds")
            if (row != null) break
            Thread.sleep(20)
        }
        checkNotNull(row).performClick()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(room).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, next.component!!.className)
        // The extra is compared with the enum constant's name, so the source travels as that name
        // string.
        assertEquals(WithdrawOpenedSource.SIDEBAR_MENU.name, next.getStringExtra(WithdrawActivity.EXTRA_SOURCE))
    }
}
