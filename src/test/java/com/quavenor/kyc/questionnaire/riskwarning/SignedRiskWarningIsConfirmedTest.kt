/*
 * Follows the risk-warning path of the questionnaire step. There is one questionnaire with action
 * continue, and a risk warning that requires a signature. The test waits for
 * KycQuestionsWarningFragment in the step container, checks that confirm is disabled until the
 * signature is typed, then clicks it and answers the confirmation request. Success is read under
 * STATE_SUCCESS_SHOWN from the saved state handle of the warning's selection view model, polled
 * for up to five seconds. After that, the container must no longer hold the warning.
 */
package com.quavenor.kyc.questionnaire.riskwarning

import app.kyc.databinding.KycQuestionsWarningBinding
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A risk warning that asks for a signature is confirmed only once that signature is typed; the
 * confirmation goes to the server, the questionnaire's success is told once and the warning closes.
 */
@RunWith(RobolectricTestRunner::class)
class SignedRiskWarningIsConfirmedTest {

    @Test
    fun typedSignatureEnablesTheConfirmationThatIsSent() {
        // The app keeps the risk warning's answer; another test's warning must not stand for this one.
        ServerRequest.forget("get-kyc-risk-warning")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            dropRequests("get-kyc-questionnaires")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
            ShadowLooper.idleMainLooper()
            val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
            answerRequest("get-kyc-questionnaires", """{"questionnaires":[{"id":7,"action":"continue"}]}""")
            // is_signature_required true is what starts confirm disabled. The text typed later
            // matches the signature value here exactly.
            answerRequest("get-kyc-risk-warning", """{"text":"Risky","is_signature_required":true,"signature":"I understand"}""")
            var warning: KycQuestionsWarningFragment? = null
            val end = System.currentTimeMillis() + 5000
            while (warning?.view == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                warning = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as? KycQuestionsWarningFragment
            }
            // An extra pass after the view exists, so the enabled state read next reflects any
            // work still queued.
            ShadowLooper.idleMainLooper()
            val binding = KycQuestionsWarningBinding.bind(checkNotNull(warning).requireView())
            // The confirm control is the overlay's content frame, so its isEnabled flag is what
            // the signature gates.
            val confirm = binding.progressOverlay.contentFrame
            assertFalse(confirm.isEnabled)
            binding.kycQuestionSignatureEdit.setText("I understand")
            // Idled so the text change reaches the confirm control before its enabled state is
            // checked again.
            ShadowLooper.idleMainLooper()
            assertTrue(confirm.isEnabled)

            confirm.performClick()
            // Answered after the click, with an empty JSON object as the server's reply.
            answerRequest("confirm-kyc-risk-warning", "{}")
            // checkNotNull above smart-casts warning to non-null here. Success is read from the
            // saved state, not from anything on screen.
            val state = warning.viewModel.selectionViewModel.savedStateHandle
            val done = System.currentTimeMillis() + 5000
            // The key reads null until it is set, and != true treats null and false alike, so both
            // keep the loop going.
            while (state.get<Boolean>("STATE_SUCCESS_SHOWN") != true && System.currentTimeMillis() < done) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            assertEquals(true, state.get<Boolean>("STATE_SUCCESS_SHOWN"))
            ShadowLooper.idleMainLooper()
            // After one more pass, the step container must hold another fragment or none. This is
            // how the warning's closing is checked.
            assertFalse(kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) is KycQuestionsWarningFragment)
        } finally {
            ServerRequest.forget("get-kyc-risk-warning")
        }
    }
}
