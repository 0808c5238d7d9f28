/*
 * Drives the identity check from a deep link to its address step and checks that the typed state
 * reaches the analytics log. The global account gets a phone first and is reset in finally, so
 * later tests in the run start from IQAccount.EMPTY. After the deep link is posted, the
 * profile-field request is answered. The test then polls until the address fragment has a view,
 * types a state, presses the toolbar action and searches the Analytics log tag.
 */
package com.quavenor.kyc.profile

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.profile.steps.KycAddressFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * The state typed in the address step is reported as the state picked when the user goes on (first-commit
 * ValueUpdateCallback kind 1).
 */
@RunWith(RobolectricTestRunner::class)
class AddressStepReportsPickedStateTest {

    @Test
    fun typedStateIsReportedOnContinue() {
        // An account with a phone is not asked for one.
        CoreApp.setAccount(IQAccount(phone = "+4915112345678"))
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // checkNotNull fails the test at once if the activity has no trade fragment, rather
            // than failing later on a null.
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_PROFILE))
            ShadowLooper.idleMainLooper()
            // The cast throws if the posted deep link, after the idle, did not add the navigator
            // under its tag.
            val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
            // City and state are both enabled and required, and the state carries the title
            // Region.
            answerRequest("get-profile-fields", """{"fields":{"city":{"is_enabled":true,"is_required":true},
                "state":{"is_enabled":true,"is_required":true,"title":"Region"}}}""")
            var address: KycAddressFragment? = null
            val end = System.currentTimeMillis() + 5000
            // Polls for up to 5000 ms in 20 ms sleeps, idling the main looper each round, until
            // the address fragment has a view.
            while (address?.view == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                // The profile is looked up only once the navigator is added; until then address
                // stays null and the loop goes on.
                val profile = if (kyc.isAdded) kyc.childFragmentManager.findFragmentByTag(KycProfileFragment.TAG) as KycProfileFragment? else null
                address = profile?.childFragmentManager?.fragments?.filterIsInstance<KycAddressFragment>()?.singleOrNull()
            }
            // If the deadline passed with no address fragment, the test fails here rather than on
            // the setText below.
            checkNotNull(address)

            address.binding.stateInput.setText("Saxony")
            ShadowLooper.idleMainLooper()
            // The idle before this click lets whatever the typed text triggered run first.
            kyc.binding.toolbar.kycAction.performClick()
            ShadowLooper.idleMainLooper()

            // A message counts only if it holds both the event path and the typed value.
            assertTrue(ShadowLog.getLogsForTag("Analytics").any {
                "o-personal_details/m-select_state/tr-change" in it.msg && "Saxony" in it.msg
            })
            // The assertion above reads only the log; the update-profile request is answered after
            // it.
            answerRequest("update-profile", "{}")
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}
