/*
 * Checks that a questionnaire with action change lists its question and answers as rows and that a
 * click stores the picked answer and selects its row. The list and questionnaire requests are
 * dropped after the build, then answered. A poll finds the questions fragment inside the container
 * fragment held in the step container. Its view's children are read in order as text rows.
 */
package com.quavenor.kyc.questionnaire

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.questionnaire.substeps.KycQuestionnaireQuestionsFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A questionnaire to change opens with its questions and their answers; a tapped answer is kept as the question's answer. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireQuestionsAreAnsweredTest {

    @Test
    fun questionsShowAndTakeAnAnswer() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Both drops come after the activity exists and before the deep link.
        dropRequests("get-kyc-questionnaires")
        dropRequests("get-kyc-questionnaire")
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        answerRequest("get-kyc-questionnaires", """{"questionnaires":[{"id":604,"action":"change"}]}""")
        // The questionnaire has one question, id 5, and two answers, ids 51 and 52.
        answerRequest("get-kyc-questionnaire", """{"id":604,"questions":[{"id":5,"question":"How often do you trade?",
            "answers":[{"id":51,"answer":"Never"},{"id":52,"answer":"Every week"}]}]}""")

        var questions: KycQuestionnaireQuestionsFragment? = null
        val end = System.currentTimeMillis() + 5000
        // Polls up to 5000 ms; the questions fragment sits in the container fragment's child
        // manager.
        while (questions?.view == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            val container = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as? KycQuestionnaireContainerFragment
            questions = container?.childFragmentManager?.findFragmentByTag(KycQuestionnaireQuestionsFragment.TAG) as? KycQuestionnaireQuestionsFragment
        }
        // Every child is cast to TextView, so a child of any other type fails the test here.
        val rows = (checkNotNull(questions).requireView() as ViewGroup).children.map { (it as TextView).text.toString() }.toList()
        // The rows are the question first, then its answers in server order.
        assertEquals(listOf("How often do you trade?", "Never", "Every week"), rows)

        // Index 2 is Every week, the answer with id 52.
        val weekly = (questions.requireView() as ViewGroup).getChildAt(2)
        weekly.performClick()
        ShadowLooper.idleMainLooper()
        // savedAnswers is keyed by question id, so [5] takes the answers for question 5; both !!
        // throw if nothing was saved.
        assertEquals(listOf(52), questions.viewModel.selectionViewModel.savedAnswers.value!![5]!!.answerIds)
        assertTrue(weekly.isSelected)
    }
}
