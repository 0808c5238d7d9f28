package com.quavenor.core.microservices.kyc.response.questionnaire

import com.google.gson.annotations.SerializedName

/** One answer offered to a question of a questionnaire: its [id] and its text ([answer]). */
data class KycAnswersItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("answer") val answer: String = "",
) {
    fun answer(): String = answer

    /** The same as [id]: what the saved answers hold. */
    fun answerId(): Int = id
}
