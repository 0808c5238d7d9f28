package com.quavenor.core.microservices.kyc.response.questionnaire

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** A questionnaire as get-kyc-questionnaire gives it: its [id] and its questions as the server sends them. */
data class KycQuestionnaire(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("questions") val questions: List<JsonElement> = emptyList(),
)
