package com.quavenor.menu

import android.view.View
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/**
 * The menu's header row (the user's profile) is titled from [MenuViewModel.header]: the practice title on the
 * practice balance, the user's name on a real one.
 */
@RunWith(RobolectricTestRunner::class)
class MenuHeaderRowShowsUserNameTest {

    @Test
    fun headerRowShowsTheUsersName() {
        val before = BalanceMediatorImpl.instance.getBalanceData()
        dropRequests("get-customer-steps")
        CoreApp.setAccount(IQAccount(userId = 52907L, firstName = "Ottilie", lastName = "Brandvold"))
        try {
            BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(72L, 4, BigDecimal.TEN, "USD"), Currency(name = "USD")))
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            val practice = room.getString(R.string.turn_on_practice_title_v2)
            assertEquals(practice, headerTitle(menu, practice))

            BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(71L, 1, BigDecimal.TEN, "USD"), Currency(name = "USD")))
            assertEquals("Ottilie Brandvold", headerTitle(menu, "Ottilie Brandvold"))
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
            before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
        }
    }

    /** The header row's title once it reads [expected], or as it stands after some seconds. */
    private fun headerTitle(menu: MenuFragment, expected: String): String {
        var title = ""
        for (i in 0 until 250) {
            // The menu's rows wait for the identity check's steps, unless an earlier menu has them.
            answerSent("get-customer-steps", "[]")
            val row: View? = menu.requireView().findViewWithTag("profile")
            title = row?.findViewById<TextView>(R.id.title)?.text?.toString() ?: ""
            if (title == expected) break
            Thread.sleep(20)
        }
        return title
    }
}
