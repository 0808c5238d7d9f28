package com.quavenor.core.microservices.kyc.response.questionnaire

import com.google.gson.annotations.SerializedName

/**
 * The warning shown when a required questionnaire was failed: its [text] (with simple markup) and the support [email]
 * that the text names, if any (field name chosen here).
 */
data class KycFailedWarning(
    @SerializedName("text") val text: String = "",
    @SerializedName("email") val email: String? = null,
)
