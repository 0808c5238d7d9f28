/*
 * Checks that a refusal answered to get-payout-cashbox reaches the user as a toast carrying the
 * server's message. The request is marked with dropRequests before WithdrawActivity is built, and
 * the toast record is cleared after setup. The test then polls the latest toast until a message
 * appears.
 */
package com.quavenor.withdraw.navigator

import android.content.Intent
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The server's refusal of the payout cashbox goes to the withdrawal flow's errors (first-commit TaggedFunction kind 9), which the flow shows. */
@RunWith(RobolectricTestRunner::class)
class RefusedCashboxGoesToWithdrawalErrorsTest {

    @Test
    fun cashboxRefusalIsTheFlowsError() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // Set before the activity is built, so it is in place before anything the activity does on
        // startup.
        dropRequests("get-payout-cashbox")
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup()
        // Clears toasts shown during setup, so the wait below only ends on a toast shown after the
        // refusal.
        ShadowToast.reset()

        answerRequest("get-payout-cashbox", """{"message":"Cashbox is unavailable"},"status":4000""")
        val end = System.currentTimeMillis() + 5000
        // Stops on the first toast text or after 5000 ms; null means no toast has been shown yet.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals("Cashbox is unavailable", ShadowToast.getTextOfLatestToast())
    }
}
