package com.quavenor.kyc.questionnaire.substeps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.kyc.questionnaire.DebouncedFunction
import app.kyc.questionnaire.KycQuestionnaireProvider
import app.kyc.questionnaire.QuestionnaireResult
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionsItem
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel

/**
 * The questions of the questionnaires the server gave ([KycQuestionnaireSelectionViewModel.questionnairesResource]),
 * each with its answers; a tap on an answer saves it as the question's answer (first-commit
 * [app.callbacks.SwitchFunction] kind 6 on the sub-step's [viewModel]), and the chosen answer shows selected.
 */
class KycQuestionnaireQuestionsFragment : BaseKycQuestionnaireSubStepFragment() {

    val viewModel: KycQuestionnaireSubStepViewModel by lazy {
        val selection = KycQuestionnaireSelectionViewModel.get(this)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = KycQuestionnaireSubStepViewModel(selection) as T
        }).get(KycQuestionnaireSubStepViewModel::class.java)
    }

    /** The answers' rows, by question id and answer id. */
    private val answerRows = ArrayList<Pair<Pair<Int, Int>, TextView>>()

    /** The questionnaires shown whose answers are not sent yet: their questions' ids, by questionnaire id. */
    private val unsaved = LinkedHashMap<Int, List<Int>>()

    /** Takes a double tap on an answer once (first-commit [KycQuestionnaireProvider]). */
    private val debounce = KycQuestionnaireProvider.InstanceHolder.INSTANCE.get() as DebouncedFunction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val result = viewModel.selectionViewModel.questionnairesResource.value?.data as QuestionnaireResult?
        val questionnaires = result?.questionnaires.orEmpty()
            .map { it.id to it.questions.map { q -> CoreServices.gson().fromJson(q, KycQuestionsItem::class.java) } }
        val questions = questionnaires.flatMap { it.second }
        unsaved.clear()
        questionnaires.forEach { unsaved[it.first] = it.second.map { q -> q.id } }
        answerRows.clear()
        questions.forEach { question ->
            root.addView(TextView(context).apply { text = question.question })
            question.answers.forEach { answer ->
                val row = TextView(context).apply {
                    text = answer.answer
                    setOnClickListener { debounce.invoke { app.callbacks.SwitchFunction(viewModel, 6).invoke(question to answer) } }
                }
                answerRows.add((question.id to answer.id) to row)
                root.addView(row)
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectionViewModel.savedAnswers.observe(viewLifecycleOwner) { saved ->
            answerRows.forEach { (ids, row) -> row.isSelected = saved[ids.first]?.answerIds?.contains(ids.second) == true }
            // A questionnaire whose questions are all answered is saved.
            unsaved.filterValues { it.isNotEmpty() && saved.keys.containsAll(it) }.forEach { (id, questionIds) ->
                unsaved.remove(id)
                viewModel.selectionViewModel.saveQuestionnaire(id, questionIds)
            }
        }
    }

    companion object {
        val TAG: String = KycQuestionnaireQuestionsFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(KycQuestionnaireQuestionsFragment::class.java, null, TAG)
    }
}
