/*
 * Opens the call booking from a VIP user's menu and taps its view. The test answers
 * request-manager-call with an empty object and polls until the booking is no longer added. It
 * then expects the latest toast to read "Successfully sent". Pending steps and call requests are
 * dropped at the start, so answers pair with this test's own requests.
 */
package com.quavenor.vip

import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The call booking that the menu's Request call row opens books the call on a tap; the server's yes shows "Successfully sent" and closes it. */
@RunWith(RobolectricTestRunner::class)
class MenuRequestCallSendsTheCallTest {

    @Test
    fun tapBooksTheCallAndTheAnswerClosesTheBooking() {
        dropRequests("get-customer-steps")
        // Drops any call request still pending, so that the answer below goes to the one this tap
        // sends.
        dropRequests("request-manager-call")
        CoreApp.setAccount(IQAccount(userId = 7417L, isVip = true))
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

            // A tap on the booking's root view sends the call request.
            checkNotNull(booking).requireView().performClick()
            // An empty object is the server's success answer here.
            answerRequest("request-manager-call", "{}")
            // Polls up to 250 times until the booking leaves its fragment manager.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                if (!booking.isAdded) break
                Thread.sleep(20)
            }
            assertEquals("Successfully sent", ShadowToast.getTextOfLatestToast())
            assertFalse(booking.isAdded)
        } finally {
            // Closes the booking only if it is still added, that is when the wait or an assertion
            // failed.
            if (booking?.isAdded == true) booking.closeScreen()
            ShadowLooper.idleMainLooper()
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}
