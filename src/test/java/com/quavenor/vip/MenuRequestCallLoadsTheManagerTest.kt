/*
 * Opens the call booking from a VIP user's menu, answers its manager contact request with an
 * active manager, and checks the loaded data. The test polls for the menu row, then the booking
 * fragment, then the view model's contact info, idling the main looper on each pass. In finally
 * the booking is closed, the contact-info answer forgotten and the account emptied.
 */
package com.quavenor.vip

import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The call booking that the menu's Request call row opens loads the user's manager, as the server answers it. */
@RunWith(RobolectricTestRunner::class)
class MenuRequestCallLoadsTheManagerTest {

    @Test
    fun bookingHoldsTheServersManager() {
        dropRequests("get-customer-steps")
        // Forgets any kept manager answer, so that the booking asks and gets this test's answer.
        ServerRequest.forget("get-manager-contact-info")
        // The account is marked VIP.
        CoreApp.setAccount(IQAccount(userId = 7418L, isVip = true))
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

            // The answer gives a manager with is_active true.
            answerRequest("get-manager-contact-info", """{"manager":{"is_active":true}}""")
            // Polls until the view model's contactInfo has any value.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                if (checkNotNull(booking).viewModel.contactInfo.value != null) break
                Thread.sleep(20)
            }
            // Fails if the value carries no data, and passes only if the manager reads as active.
            assertTrue(checkNotNull(checkNotNull(booking).viewModel.contactInfo.value?.data).isActive())
        } finally {
            // Closing it completes the popup, so that the app's popups go on to the next test's.
            booking?.closeScreen()
            ShadowLooper.idleMainLooper()
            ServerRequest.forget("get-manager-contact-info")
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}
