package com.quavenor.kyc.questionnaire.substeps.select_box.substep

import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionsItem

/** Reports the answers chosen in the questionnaire's select boxes. */
class KycQuestionAnalytics {

    /** The user chose the answer [answerId] to [question]. */
    fun trackAnswer(answerId: Int, question: KycQuestionsItem) {
        val params = JsonObject()
        params.addProperty("question_id", question.id)
        params.addProperty("answer_id", answerId)
        CoreServices.analytics().logEvent("kyc_questionnaire_answer", params)
    }
}
