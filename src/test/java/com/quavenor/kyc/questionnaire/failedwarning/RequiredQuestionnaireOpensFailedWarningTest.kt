/*
 * Drives the questionnaire step through a Robolectric activity with scripted server replies. The
 * questionnaires request is passed to dropRequests before the deep link is posted, and the
 * navigator fragment is found by its tag. Only then are both requests answered with answerRequest,
 * and the step container is polled until a KycFailedWarningFragment with a view appears.
 */
package com.quavenor.kyc.questionnaire.failedwarning

import app.layout.bindings.KycBinding
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A required questionnaire the user failed brings the server's failed warning, which opens as the
 * check's next screen with its text and its button's label.
 */
@RunWith(RobolectricTestRunner::class)
class RequiredQuestionnaireOpensFailedWarningTest {

    @Test
    fun failedRequiredQuestionnaireShowsItsWarning() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // This is called before the link is posted, so it is in place before the step can send its
        // questionnaires request.
        dropRequests("get-kyc-questionnaires")
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
        // Runs the posted link, so the navigator fragment is added and can be found by its tag
        // next.
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        // One questionnaire with action required is the case under test. The warning reply carries
        // the exact text that the first assertion expects.
        answerRequest("get-kyc-questionnaires", """{"questionnaires":[{"id":41,"action":"required"}]}""")
        answerRequest("get-kyc-failed-warning", """{"text":"Trading is not for you now"}""")

        var warning: KycFailedWarningFragment? = null
        // Polls for at most five seconds, idling the looper and sleeping 20 ms each round. It
        // waits for the fragment's view, not just the fragment, because the binding below needs
        // the view.
        val end = System.currentTimeMillis() + 5000
        while (warning?.view == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            warning = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as? KycFailedWarningFragment
        }
        val binding = KycBinding.bind(checkNotNull(warning).requireView())
        assertEquals("Trading is not for you now", binding.kycWarningText.text.toString())
        // One more looper pass runs before the button label is read, while the text was checked
        // without it.
        ShadowLooper.idleMainLooper()
        assertEquals("Retake the questionnaire", binding.kycButtonLayout.kycButtonText.text.toString())
    }
}
