/*
 * Checks that a questionnaire with action continue brings up the risk warning fragment in the step
 * container with the server's text. The list request is dropped after the activity is built and
 * before the deep link. Then the list and warning requests are answered, and the test polls until
 * the warning fragment has a view. The text is read through a binding built on that view. Unlike
 * the confirm test, forget runs only at the start.
 */
package com.quavenor.kyc.questionnaire

import app.kyc.databinding.KycQuestionsWarningBinding
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionsWarningFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The questionnaire step asks for the user's questionnaires; one in progress brings the server's
 * risk warning, which opens as the check's next screen with its text.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireInProgressOpensRiskWarningTest {

    @Test
    fun questionnaireInProgressOpensItsRiskWarning() {
        // The app keeps the risk warning's answer; another test's warning must not stand for this one.
        ServerRequest.forget("get-kyc-risk-warning")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Placed after the build and before the deep link, so the list answer below goes to this
        // check.
        dropRequests("get-kyc-questionnaires")
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        // One questionnaire with action continue; id 7 is the only entry.
        answerRequest("get-kyc-questionnaires", """{"questionnaires":[{"id":7,"action":"continue"}]}""")
        // The warning here has only text, with no signature fields.
        answerRequest("get-kyc-risk-warning", """{"text":"Trading may not suit you"}""")

        var warning: KycQuestionsWarningFragment? = null
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5000 ms, idling and sleeping 20 ms, for the step container to hold a warning
        // with a view.
        while (warning?.view == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            warning = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as? KycQuestionsWarningFragment
        }
        // A further idle before the text is read.
        ShadowLooper.idleMainLooper()
        val binding = KycQuestionsWarningBinding.bind(checkNotNull(warning).requireView())
        // The recommendation view must show the answered text exactly.
        assertEquals("Trading may not suit you", binding.recommendationTextView.text.toString())
    }
}
