package com.quavenor.vip

import android.view.View
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.util.DateFormatUtils
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The call booking that the menu's Request call row opens takes, on a tap on its call time, the time of the call (now, with no slot chosen) and shows it. */
@RunWith(RobolectricTestRunner::class)
class MenuRequestCallSetsCallTimeTest {

    @Test
    fun callTimeTapSetsTheCallTime() {
        dropRequests("get-customer-steps")
        CoreApp.setAccount(IQAccount(userId = 7414L, isVip = true))
        var booking: RequestCallFragment? = null
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment

            var row: View? = null
            for (i in 0 until 250) {
                // The menu's rows wait for the identity check's steps, unless an earlier menu has them.
                answerSent("get-customer-steps", "[]")
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("RequestCall")
                if (row != null) break
                Thread.sleep(20)
            }
            checkNotNull(row).performClick()
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                booking = room.supportFragmentManager.fragments.filterIsInstance<RequestCallFragment>().firstOrNull()
                if (booking != null) break
                Thread.sleep(20)
            }

            val before = System.currentTimeMillis()
            val view = checkNotNull(booking).requireView() as TextView
            view.performClick()
            ShadowLooper.idleMainLooper()
            val time = checkNotNull(booking.viewModel.callTime.value)
            assertTrue(time in before..System.currentTimeMillis())
            assertEquals(DateFormatUtils.formatDate(time, false), view.text.toString())
        } finally {
            // Closing it completes the popup, so that the app's popups go on to the next test's.
            booking?.closeScreen()
            ShadowLooper.idleMainLooper()
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}
