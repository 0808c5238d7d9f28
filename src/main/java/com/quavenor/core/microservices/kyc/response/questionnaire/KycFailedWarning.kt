package com.quavenor.core.microservices.kyc.response.questionnaire

import com.google.gson.annotations.SerializedName

/** The warning shown when a required questionnaire was failed: its [text] (with simple markup). */
data class KycFailedWarning(
    @SerializedName("text") val text: String = "",
)
