/*
 * Opens the menu as a VIP user, answers customer steps once, and polls for the RequestCall row.
 * The test taps that row and polls for the booking fragment, then checks its arguments. The
 * booking is closed and the account emptied in finally.
 */
package com.quavenor.vip

import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A VIP user's menu shows the request-call row; a tap on it queues the call booking as the app's popup, which the room opens. */
@RunWith(RobolectricTestRunner::class)
class MenuRequestCallRowOpensCallPopupTest {

    @Test
    fun requestCallRowOpensTheCallBookingPopup() {
        dropRequests("get-customer-steps")
        // isVip = true on the account.
        CoreApp.setAccount(IQAccount(userId = 7411L, isVip = true))
        var booking: RequestCallFragment? = null
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            // Steps are answered once here, rather than on each pass as in the other menu tests.
            answerRequest("get-customer-steps", "[]")

            var row: View? = null
            // Up to 250 passes with 20 ms sleeps until the row tagged "RequestCall" appears.
            for (i in 0 until 250) {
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

            // The booking must have been found, or this throws. Its arguments must name "menu" as
            // the anchor and set the pop-up flag.
            val args = checkNotNull(booking).requireArguments()
            assertEquals("menu", args.getString(RequestCallFragment.EXTRA_ANCHOR))
            assertTrue(args.getBoolean(RequestCallFragment.EXTRA_POP_UP))
        } finally {
            // Closing it completes the popup, so that the app's popups go on to the next test's.
            booking?.closeScreen()
            ShadowLooper.idleMainLooper()
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}
