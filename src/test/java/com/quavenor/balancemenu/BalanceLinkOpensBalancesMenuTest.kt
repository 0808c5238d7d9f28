/*
 * Builds the trade room, posts a balance deep link that names no balance to the trade fragment's
 * deep-link manager, and drains the main looper so the link is handled before the button and the
 * menu are checked.
 */
package com.quavenor.balancemenu

import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.deeplink.data.SelectBalanceButton
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A balance deep link that names no balance selects the room's balance button and opens the balances menu over the room. */
@RunWith(RobolectricTestRunner::class)
class BalanceLinkOpensBalancesMenuTest {

    @Test
    fun balanceLinkOpensTheBalancesMenu() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(SelectBalanceButton)
        ShadowLooper.idleMainLooper()

        assertTrue(trade.balanceButton.isSelected)
        // single() fails if the menu fragment was added twice or not at all, so this also checks
        // that the link opens exactly one menu.
        assertNotNull(room.supportFragmentManager.fragments.filterIsInstance<HorBalancesMenuFragment>().single().view)
        // Closes the current dialog held by the app-wide popup repository so the opened menu is
        // not left showing for later tests in the same JVM.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
