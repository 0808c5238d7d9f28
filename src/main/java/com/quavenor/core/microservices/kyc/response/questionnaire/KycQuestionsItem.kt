package com.quavenor.core.microservices.kyc.response.questionnaire

import com.google.gson.annotations.SerializedName

/** One question of a questionnaire: its [id], its text ([question]) and the [answers] offered. */
data class KycQuestionsItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("question") val question: String = "",
    @SerializedName("answers") val answers: List<KycAnswersItem> = emptyList(),
)
