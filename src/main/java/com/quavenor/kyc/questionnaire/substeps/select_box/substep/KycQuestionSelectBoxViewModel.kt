package com.quavenor.kyc.questionnaire.substeps.select_box.substep

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionsItem
import com.quavenor.kyc.questionnaire.substeps.KycQuestionnaireSubStepViewModel
import events.LiveEvent
import kycanswers.KycAnswerMapper
import viewmodel.BaseViewModel

/**
 * A questionnaire question answered by picking one answer from a select box: [answersHolder] holds
 * the rows shown, [launch] opens the chooser, and the chosen answer is saved through
 * [subStepViewModel].
 */
class KycQuestionSelectBoxViewModel(
    val question: KycQuestionsItem,
    val subStepViewModel: KycQuestionnaireSubStepViewModel,
    val analytics: KycQuestionAnalytics = KycQuestionAnalytics(),
) : BaseViewModel() {

    /** The rows of the select box and the [mapper] (a [KycAnswerMapper]) that builds them. */
    class AnswersHolder(val answers: MutableLiveData<List<KycAnswerMapper.Answer>>, val mapper: Any)

    val answersHolder = AnswersHolder(MutableLiveData(KycAnswerMapper().select(question, null)), KycAnswerMapper())

    /** Posted with the callback that receives the answer chosen in the opened select box. */
    val chooserEvent = LiveEvent<(Any?) -> Any?>()

    /** Opens the select box; [onSelected] gets the chosen answer. */
    fun launch(onSelected: (Any?) -> Any?) {
        chooserEvent.postValue(onSelected)
    }

    companion object {
        /** The log tag of the select box. */
        const val TAG = "KycQuestionSelectBoxViewModel"
    }
}
