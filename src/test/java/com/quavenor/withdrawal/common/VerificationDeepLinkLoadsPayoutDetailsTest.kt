/*
 * Both tests post a verification deep link from the trade room and build WithdrawActivity from the
 * intent it started. The first checks that the activity's verification holds the withdrawal with
 * the linked id. The second answers get-payout-passed-flags and reads the flags back from the
 * passedFlags text, both before and after the activity is recreated.
 */
package com.quavenor.withdrawal.common

import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.deeplink.data.OpenWithdrawVerification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The withdrawal screen opened by a verification deep link holds the details of that payout and lists the checks it passed. */
@RunWith(RobolectricTestRunner::class)
class VerificationDeepLinkLoadsPayoutDetailsTest {

    @Test
    fun verificationOpensThePayoutsDetails() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenWithdrawVerification(42L))
        ShadowLooper.idleMainLooper()

        val intent = shadowOf(room).nextStartedActivity
        // The intent the room started is passed on unchanged, so the activity gets the same extras
        // the deep link set.
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        // checkNotNull fails the test if the activity built no verification from the intent.
        assertEquals(42L, checkNotNull(withdraw.verification).withdrawal.id)
    }

    @Test
    fun verificationShowsThePayoutsPassedFlags() {
        // Registered before the room is built, ahead of the answer given once the withdrawal
        // screen is up.
        dropRequests("get-payout-passed-flags")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenWithdrawVerification(880317L))
        ShadowLooper.idleMainLooper()
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java, shadowOf(room).nextStartedActivity).setup()

        answerRequest("get-payout-passed-flags", """["email_confirmed","card_checked"]""")
        ShadowLooper.idleMainLooper()

        // The two flags from the answer appear in their order, joined by a newline.
        assertEquals("email_confirmed\ncard_checked", screen.get().findViewById<TextView>(R.id.passedFlags).text.toString())
        // Recreated (a rotation), the screen still lists them, from the view model it kept.
        screen.recreate()
        assertEquals("email_confirmed\ncard_checked", screen.get().findViewById<TextView>(R.id.passedFlags).text.toString())
    }
}
