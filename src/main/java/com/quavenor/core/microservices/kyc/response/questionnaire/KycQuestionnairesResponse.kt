package com.quavenor.core.microservices.kyc.response.questionnaire

import com.google.gson.annotations.SerializedName

/** The user's questionnaires, as the KYC service lists them. */
class KycQuestionnairesResponse(
    @SerializedName("questionnaires") private val questionnaires: List<KycQuestionnairesItem>? = null,
) {
    /** The questionnaires; empty when none came. */
    fun getQuestionnaires(): List<KycQuestionnairesItem> = questionnaires.orEmpty()
}
