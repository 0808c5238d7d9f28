/*
 * Checks that answering the single question sends a save message with the questionnaire id,
 * question id and picked answer id. The forget call runs before and, in finally, after the test,
 * so this test and later ones cannot get a kept questionnaire answer from another run. The test
 * answers the list and questionnaire requests and polls until the questions fragment has a view
 * inside the step container. It then clicks a row and polls the socket handler's pending queue for
 * the save message.
 */
package com.quavenor.kyc.questionnaire

import android.view.ViewGroup
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.questionnaire.substeps.KycQuestionnaireQuestionsFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/** Once every question of a questionnaire has its answer, the questionnaire's answers are sent to the server to be saved. */
@RunWith(RobolectricTestRunner::class)
class AnsweredQuestionnaireIsSavedTest {

    @Test
    fun lastAnswerSavesTheQuestionnaire() {
        // Runs before the activity is built, so a questionnaire kept from an earlier test cannot
        // stand in for this one.
        ServerRequest.forget("get-kyc-questionnaire")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // The three drops come after the activity is built and before the deep link, so only
            // requests made from here on are answered below.
            dropRequests("get-kyc-questionnaires")
            dropRequests("get-kyc-questionnaire")
            dropRequests("save-kyc-questionnaire")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
            ShadowLooper.idleMainLooper()
            val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
            // Action change with id 604 leads to the questions for that id, answered next.
            answerRequest("get-kyc-questionnaires", """{"questionnaires":[{"id":604,"action":"change"}]}""")
            answerRequest("get-kyc-questionnaire", """{"id":604,"questions":[{"id":5,"question":"How often do you trade?",
                "answers":[{"id":51,"answer":"Never"},{"id":52,"answer":"Every week"}]}]}""")

            var questions: KycQuestionnaireQuestionsFragment? = null
            val end = System.currentTimeMillis() + 5000
            // Waits up to 5000 ms for the questions fragment, which sits in the container
            // fragment's child manager and not in the navigator's.
            while (questions?.view == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                // The as? casts leave the values null while the step container holds some other
                // fragment, so the loop keeps going.
                val container = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as? KycQuestionnaireContainerFragment
                questions = container?.childFragmentManager?.findFragmentByTag(KycQuestionnaireQuestionsFragment.TAG) as? KycQuestionnaireQuestionsFragment
            }
            (checkNotNull(questions).requireView() as ViewGroup).getChildAt(2).performClick()

            // The click above hit child 2; with rows question, Never, Every week, that is Every
            // week with id 52.
            val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
            var save: com.google.gson.JsonObject? = null
            val sent = System.currentTimeMillis() + 5000
            while (save == null && System.currentTimeMillis() < sent) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                // Takes the first pending msg named save-kyc-questionnaire, checked after each
                // idle for up to 5000 ms.
                save = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
                    .firstOrNull { it.get("name").asString == "save-kyc-questionnaire" }
            }
            val body = checkNotNull(save).getAsJsonObject("body")
            assertEquals(604, body.get("questionnaire_id").asInt)
            // single() asserts that exactly one answer was sent for the one question.
            val answer = body.getAsJsonArray("answers").single().asJsonObject
            assertEquals(5, answer.get("question_id").asInt)
            // The ids come back as a list, so a save of several ids would not equal listOf(52).
            assertEquals(listOf(52), answer.getAsJsonArray("answer_ids").map { it.asInt })
            // The save request is answered after the checks.
            answerRequest("save-kyc-questionnaire", "{}")
        } finally {
            ServerRequest.forget("get-kyc-questionnaire")
        }
    }
}
