/*
 * Checks that a deep link posted to the trade fragment's deepLinkManager starts WithdrawActivity
 * for the verification it names. The room is set up, the link is posted, the looper is idled, and
 * the next intent the room started is inspected.
 */
package com.quavenor.withdrawal.common

import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenWithdrawVerification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A withdrawal-verification deep link that reaches the trade room opens that verification's withdrawal screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensWithdrawalVerificationTest {

    @Test
    fun deepLinkOpensTheVerification() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // checkNotNull fails the test at once if the room has no trade fragment to post the link
        // to.
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenWithdrawVerification(42L))
        ShadowLooper.idleMainLooper()

        val started = shadowOf(room).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, started.component?.className)
        // 0L is the default when the extra is missing, so a started intent without the id fails
        // against 42.
        assertEquals(42L, started.getLongExtra(WithdrawActivity.EXTRA_VERIFICATION_ID, 0L))
    }
}
