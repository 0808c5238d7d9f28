/*
 * Checks that a profile check opened on its own closes once the server answers the profile update.
 * The account gets a phone so the address step comes up directly. Any earlier update-profile
 * request is dropped before the activity is built. The test types a state, presses continue,
 * answers update-profile and then polls until the navigator fragment leaves the activity's
 * fragment manager. The account is reset in finally.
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
import com.quavenor.service.dropRequests
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The identity check opened at its profile step alone ends once the server has taken the profile: the check's
 * frame loads no further step and closes over the trade room.
 */
@RunWith(RobolectricTestRunner::class)
class SentProfileEndsTheCheckTest {

    @Test
    fun checkEndsWhenTheProfileIsTaken() {
        // An account with a phone is not asked for one.
        CoreApp.setAccount(IQAccount(phone = "+4915112345678"))
        try {
            sendProfile()
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }

    private fun sendProfile() {
        // Runs before the activity exists, so nothing queued by an earlier test answers this one.
        dropRequests("update-profile")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_PROFILE))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        answerRequest("get-profile-fields", """{"fields":{"city":{"is_enabled":true,"is_required":true},
            "state":{"is_enabled":true,"is_required":true,"title":"Region"}}}""")
        ShadowLooper.idleMainLooper()
        val profile = kyc.childFragmentManager.findFragmentByTag(KycProfileFragment.TAG) as KycProfileFragment
        // A state is typed so that the required state field is filled before continuing.
        profile.childFragmentManager.fragments.filterIsInstance<KycAddressFragment>().single().binding.stateInput.setText("Bavaria")
        ShadowLooper.idleMainLooper()
        kyc.binding.toolbar.kycAction.performClick()

        // Answered with an empty object right after the tap, with no wait for the message to be
        // queued.
        answerRequest("update-profile", "{}")
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5000 ms until the navigator tag no longer resolves.
        while (room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) != null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // Null means the navigator was removed; a timeout leaves it and fails here.
        assertNull(room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG))
    }
}
