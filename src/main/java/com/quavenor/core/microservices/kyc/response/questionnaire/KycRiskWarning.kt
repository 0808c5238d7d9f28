package com.quavenor.core.microservices.kyc.response.questionnaire

import com.google.gson.annotations.SerializedName

/**
 * The warning shown when the questionnaire's answers show the trading may not suit the user: the
 * [text] (with simple markup) and whether the user must sign it by typing [signature].
 */
data class KycRiskWarning(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("is_signature_required")
    val isSignatureRequired: Boolean = false,
    @SerializedName("signature")
    val signature: String? = null,
)
