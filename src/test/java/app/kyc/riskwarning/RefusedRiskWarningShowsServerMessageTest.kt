/*
 * Opens the KYC questionnaire in the trade room through a deep link and gives canned JSON answers
 * by request name until the risk warning step is on screen. It then signs and confirms the
 * warning, and answers the confirmation with a refusal. It checks that a toast shows the server's
 * message and that something was logged under the given tag. Idling the main looper between steps
 * lets posted UI work run before the next step reads the screen.
 */
package app.kyc.riskwarning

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A risk warning confirmation that the server refuses shows the server's message (ErrorMessageShower)
 * and is logged through first-commit MarginTpslStateProvider kind 7. */
@RunWith(RobolectricTestRunner::class)
class RefusedRiskWarningShowsServerMessageTest {

    @Test
    fun refusedConfirmationShowsServerMessage() {
        // This is called here and again in finally, so the test starts and ends without whatever
        // ServerRequest keeps for this request name.
        ServerRequest.forget("get-kyc-risk-warning")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            dropRequests("get-kyc-questionnaires")
            // checkNotNull fails at once if the room has no trade fragment, because the deep link
            // is posted through that fragment's manager.
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
            ShadowLooper.idleMainLooper()
            // The cast throws if the navigator is not attached under its tag once the posted deep
            // link has run.
            val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
            // The single questionnaire with action "continue" leads to the risk warning step,
            // which gets its text and required signature from the next answer.
            answerRequest("get-kyc-questionnaires", """{"questionnaires":[{"id":7,"action":"continue"}]}""")
            answerRequest("get-kyc-risk-warning", """{"text":"Risky","is_signature_required":true,"signature":"I agree"}""")
            var warning: KycQuestionsWarningFragment? = null
            val end = System.currentTimeMillis() + 5000
            // This polls for up to 5 seconds in 20 ms steps. `as?` yields null while the container
            // holds another step's fragment, so the loop ends only once a warning fragment has a
            // view. A timeout is caught by checkNotNull below.
            while (warning?.view == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                warning = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as? KycQuestionsWarningFragment
            }
            val binding = KycQuestionsWarningBinding.bind(checkNotNull(warning).requireView())
            binding.kycQuestionSignatureEdit.setText("I agree")
            ShadowLooper.idleMainLooper()
            // This click on the overlay's content frame is the confirm action that sends
            // confirm-kyc-risk-warning.
            binding.progressOverlay.contentFrame.performClick()
            // The server's refusal: a "status" of 4000 beside the answer's msg.
            answerRequest("confirm-kyc-risk-warning", """{"message":"Signature does not match"},"status":4000""")
            val done = System.currentTimeMillis() + 5000
            // The loop waits up to 5 seconds for the latest toast to carry the refusal text, then
            // the assertion reports what was shown instead.
            while (ShadowToast.getTextOfLatestToast() != "Signature does not match" && System.currentTimeMillis() < done) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            assertEquals("Signature does not match", ShadowToast.getTextOfLatestToast())
            // First-commit MarginTpslStateProvider kind 7 logs the refusal before posting it.
            assertTrue(ShadowLog.getLogsForTag("Unable to put kyc warning").isNotEmpty())
        } finally {
            ServerRequest.forget("get-kyc-risk-warning")
        }
    }
}
