/*
 * Opens the withdrawal flow with one card method and one payout in progress, id 302. It waits
 * until the methods fragment holds that payout and taps the payout's Compose row beside the
 * methods list. The tap starts a new WithdrawActivity carrying 302 as its verification id. The
 * test builds that activity from the started intent, answers get-payout-passed-flags, and checks
 * the flags text.
 */
package com.quavenor.withdraw.methods

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapComposedText
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A payout in progress tapped on the withdrawal list opens its request's screen (first-commit OpenFragmentLambda), with the checks it passed. */
@RunWith(RobolectricTestRunner::class)
class PayoutInProgressOpensItsRequestTest {

    @Test
    fun tappedPayoutOpensItsRequest() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        dropRequests("get-payout-passed-flags")
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"code":"card","name":"Bank card","logo":"card"}]}""")
        answerRequest("get-payouts-in-progress", """[{"id":302,"icon_url":"card","title":"Bank card","amount":40,"currency":"USD"}]""")
        val end = System.currentTimeMillis() + 5000
        // Polls the fragment's payoutsInProgress value rather than list rows, since the payout is
        // drawn outside methodsList.
        while (methods.payoutsInProgress.value.isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // Bank card is also the method's name, but the text is searched only inside this child, so
        // the method row is not hit.
        tapComposedText((methods.methodsList.parent as ViewGroup).getChildAt(1), "Bank card") // the payout's row, above the methods
        val next = shadowOf(withdraw).nextStartedActivity
        // 0L is the fallback for a missing extra, so a missing id fails against 302.
        assertEquals(302L, next.getLongExtra(WithdrawActivity.EXTRA_VERIFICATION_ID, 0L))
        // Robolectric does not launch a started intent by itself, so the request screen is built
        // from it here.
        val request = Robolectric.buildActivity(WithdrawActivity::class.java, next).setup().get()
        answerRequest("get-payout-passed-flags", """["email_confirmed"]""")
        ShadowLooper.idleMainLooper()
        // A single passed flag shows as its raw name, "email_confirmed".
        assertEquals("email_confirmed", request.findViewById<TextView>(R.id.passedFlags).text.toString())
    }
}
