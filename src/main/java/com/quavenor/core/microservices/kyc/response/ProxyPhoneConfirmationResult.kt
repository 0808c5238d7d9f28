package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.auth.response.AuthCode

/** The outcome of a phone confirmation sent through the proxy; an empty one has no code and no message. */
data class ProxyPhoneConfirmationResult(
    @SerializedName("code") val code: AuthCode? = null,
    @SerializedName("message") val message: String? = null,
)
