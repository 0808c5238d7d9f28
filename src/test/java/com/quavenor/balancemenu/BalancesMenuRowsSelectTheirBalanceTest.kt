package com.quavenor.balancemenu

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** The balances menu's real and practice rows select their balance (first-commit Trailing*ClickListener variants of the menu). */
@RunWith(RobolectricTestRunner::class)
class BalancesMenuRowsSelectTheirBalanceTest {

    @Test
    fun rowsSelectTheirBalance() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
        val types = menu.getViewModel().typeSelection.observe().test()
        val mediator = BalanceMediatorImpl.instance
        val selected = mediator.observeMarginalBalance().map { it.balance.id() }.test()
        mediator.select(MarginalBalanceData(Balance(31L, 1, BigDecimal.TEN, "USD"), Currency.EMPTY))
        mediator.select(MarginalBalanceData(Balance(32L, 4, BigDecimal.TEN, "USD"), Currency.EMPTY))
        ShadowLooper.idleMainLooper()

        menu.requireView().findViewById<View>(R.id.primaryView)!!.performClick()
        ShadowLooper.idleMainLooper()
        Thread.sleep(200)
        assertEquals(31L, selected.values().last())
        menu.requireView().findViewById<View>(R.id.secondaryView)!!.performClick()
        ShadowLooper.idleMainLooper()
        Thread.sleep(200)
        assertEquals(32L, selected.values().last())
        types.assertValues(1, 4)
        selected.dispose(); types.dispose()
    }
}
