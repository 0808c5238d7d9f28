package com.quavenor.balancemenu

import android.view.View
import auth.AuthManager
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The balances menu lists the real and the practice balance of the server's "get-balances" answer; each row
 * selects its balance (first-commit Trailing*ClickListener variants of the menu). The balances are kept app-wide
 * while any room follows them, so the test's socket drops and comes back: the app asks for them again.
 */
@RunWith(RobolectricTestRunner::class)
class BalancesMenuRowsSelectTheirBalanceTest {

    /** A row selects its balance on the app's one background thread, which earlier rooms may keep busy a while. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun rowsSelectTheirBalance() {
        val token = AuthManager.token
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
        val types = menu.getViewModel().typeSelection.observe().test()
        val selected = BalanceMediatorImpl.instance.observeMarginalBalance().map { it.balance.id() }.test()
        WebSocketHandler.close()
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        answerRequest("get-balances", """[{"id":901,"type":1,"amount":1250.75,"currency":"GBP"},
            {"id":902,"type":4,"amount":10000,"currency":"GBP"}]""")
        ShadowLooper.idleMainLooper()

        val secondary = menu.requireView().findViewById<View>(R.id.secondaryView)!!
        assertEquals(View.VISIBLE, secondary.visibility)
        secondary.performClick()
        waitFor { selected.values().last() == 902L }
        assertEquals(902L, selected.values().last())
        menu.requireView().findViewById<View>(R.id.primaryView)!!.performClick()
        waitFor { selected.values().last() == 901L }
        assertEquals(901L, selected.values().last())
        types.assertValues(4, 1)
        selected.dispose(); types.dispose()
        WebSocketHandler.close()
        AuthManager.token = token
    }
}
