package kycanswers

import com.quavenor.core.microservices.kyc.response.questionnaire.KycAnswersItem
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionsItem

/** Turns a question's answers into the rows of its select box, the chosen one marked. */
class KycAnswerMapper {

    /** An answer as the select box shows it. */
    data class Answer(val item: KycAnswersItem, val isSelected: Boolean)

    /** The answers of [question], with [selected] (matched by id) marked as chosen. */
    fun select(question: KycQuestionsItem, selected: KycAnswersItem?): List<Answer> =
        question.answers.map { Answer(it, selected != null && it.id == selected.id) }
}
