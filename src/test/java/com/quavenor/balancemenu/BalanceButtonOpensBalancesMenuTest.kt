package com.quavenor.balancemenu

import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trade room's balance button opens the balances menu over the room. */
@RunWith(RobolectricTestRunner::class)
class BalanceButtonOpensBalancesMenuTest {

    @Test
    fun balanceButtonOpensTheBalancesMenu() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.balanceButton.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(trade.balanceButton.isSelected)
        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name)
        assertNotNull(menu?.view)
    }
}
