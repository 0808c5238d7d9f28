/*
 * Checks that once the risk warning is signed and confirmed and the next questionnaire list is
 * empty, the check closes. The risk-warning answer is forgotten before the test and in finally,
 * since a warning kept from another test would replace this one. The flow answers the list with
 * one questionnaire to continue and answers the warning, which asks for a signature. Then comes a
 * poll for the warning fragment, the typed signature, a click on the overlay's content frame and
 * answers to confirm and to an empty list. A last poll waits until the navigator is gone.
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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Back from the confirmed risk warning, the questionnaire step asks for the questionnaires again;
 * with none left it ends through its step model (first-commit KycQuestionnaireStepFactory in the
 * step's KycQuestionnaireContainer), and the check, whose only step it was, closes.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmedQuestionnaireEndsTheStepTest {

    @Test
    fun noQuestionnaireLeftEndsTheCheck() {
        ServerRequest.forget("get-kyc-risk-warning")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // Dropped after the activity is built, so only the list request made by this deep link
            // gets the answer below.
            dropRequests("get-kyc-questionnaires")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
            ShadowLooper.idleMainLooper()
            val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
            // Action continue leads to the risk warning, answered next.
            answerRequest("get-kyc-questionnaires", """{"questionnaires":[{"id":7,"action":"continue"}]}""")
            // The signature is required and must match the text typed below.
            answerRequest("get-kyc-risk-warning", """{"text":"Risky","is_signature_required":true,"signature":"I understand"}""")
            var warning: KycQuestionsWarningFragment? = null
            val end = System.currentTimeMillis() + 5000
            // Polls for up to 5000 ms until the step container holds a warning fragment with a
            // view.
            while (warning?.view == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                warning = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as? KycQuestionsWarningFragment
            }
            // One more idle lets the warning's view take the answer before binding.
            ShadowLooper.idleMainLooper()
            // Binds a fresh KycQuestionsWarningBinding to the fragment's view to reach its
            // widgets.
            val binding = KycQuestionsWarningBinding.bind(checkNotNull(warning).requireView())
            // Same text as the server's signature field.
            binding.kycQuestionSignatureEdit.setText("I understand")
            ShadowLooper.idleMainLooper()
            // The click goes to the progress overlay's content frame; the confirm request is
            // answered right after.
            binding.progressOverlay.contentFrame.performClick()
            answerRequest("confirm-kyc-risk-warning", "{}")

            // The repeated list request is answered with no questionnaires, so no step is left.
            answerRequest("get-kyc-questionnaires", """{"questionnaires":[]}""")
            val done = System.currentTimeMillis() + 5000
            // Polls for up to 5000 ms until the navigator tag no longer resolves in the activity.
            while (room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) != null && System.currentTimeMillis() < done) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            // A timeout leaves the navigator and fails here.
            assertNull(room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG))
        } finally {
            ServerRequest.forget("get-kyc-risk-warning")
        }
    }
}
