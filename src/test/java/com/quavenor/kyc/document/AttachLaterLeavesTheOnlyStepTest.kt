package com.quavenor.kyc.document

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The identity-document step's model comes from the documents component over the app's component;
 * "attach later" leaves the step through it, and with no step after it the check closes.
 */
@RunWith(RobolectricTestRunner::class)
class AttachLaterLeavesTheOnlyStepTest {

    @Test
    fun attachLaterOnTheOnlyStepClosesTheCheck() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POI))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        ShadowLooper.idleMainLooper()
        // The provider's answer is kept once given (another test may have asked for it already).
        if (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) !is KycDocumentFragment) {
            answerRequest("get-verification-provider", """{"provider":"UNKNOWN"}""")
            ShadowLooper.idleMainLooper()
        }

        val step = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocumentFragment
        assertEquals(KycStepType.KYC_DOCUMENTS_POI, step.viewModel.step.stepType)
        step.binding.kycDocumentAttachLater.performClick()
        ShadowLooper.idleMainLooper()

        assertNull(room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG))
    }
}
