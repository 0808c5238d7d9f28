package com.quavenor.balancemenu

import android.view.View
import auth.AuthManager
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The trade room's balance button opens the balances menu over the room. Runs in a JVM of its own (pom.xml): the
 * earlier tests leave the balances that the server listed to them, kept app-wide.
 */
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

    /** While the server has listed no balance ("get-balances" refused), the menu shows neither the real nor the practice row. */
    @Test
    fun refusedBalancesShowNoRow() {
        val token = AuthManager.token
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()
        answerRequest("get-balances", """{"message":"refused"},"status":4000""")
        ShadowLooper.idleMainLooper()

        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name)!!.requireView()
        assertEquals(View.GONE, menu.findViewById<View>(R.id.primaryView).visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.secondaryView).visibility)
        WebSocketHandler.close()
        AuthManager.token = token
    }
}
