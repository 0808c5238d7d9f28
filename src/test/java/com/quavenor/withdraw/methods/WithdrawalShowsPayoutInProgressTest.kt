/*
 * Checks that the methods screen exposes the server's payouts in progress. Unlike the other flow
 * tests, no balance is selected here. The requests are answered by name, and the test polls the
 * methods fragment's payoutsInProgress value, rather than its views, until it holds an entry.
 */
package com.quavenor.withdraw.methods

import android.content.Intent
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.service.answerRequest
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The withdrawal opened from the menu shows the user's payout still in progress, as the server lists it, above the methods. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalShowsPayoutInProgressTest {

    @Test
    fun payoutInProgressIsShown() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"code":"card","name":"Bank card","logo":"card"}]}""")
        // One payout, id 301, of 40 USD for the card method; the integer 40 is expected back as
        // 40.0 in PayoutInProgressV2.
        answerRequest("get-payouts-in-progress", """[{"id":301,"icon_url":"card","title":"Bank card","amount":40,"currency":"USD"}]""")
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5000 ms; if the list is still empty after that, the assertion below
        // fails and shows the list it got.
        while (methods.payoutsInProgress.value.isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // Whole lists are compared, so an extra or missing entry fails just as a wrong field does.
        assertEquals(listOf(PayoutInProgressV2(301, "card", "Bank card", 40.0, "USD")), methods.payoutsInProgress.value)
    }
}
