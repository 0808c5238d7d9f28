package com.quavenor.core.microservices.kyc.response.questionnaire

import com.google.gson.annotations.SerializedName

/** One questionnaire of the user's list: its [id], what the user is asked to do with it, and whether it must be filled in. */
data class KycQuestionnairesItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("action") val action: QuestionnaireAction? = null,
    @SerializedName("is_required") val isRequired: Boolean = false,
    /** The place of the questionnaire in the list. */
    @SerializedName("order") val order: Int = 0,
)
