package com.quavenor.core.microservices.auth.response

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to an e-mail change: its outcome [code] and [message], and the [payload]
 * that comes with it (what the check still to pass, or the error, is about).
 */
data class ChangeEmailResponse(
    @SerializedName("code") val code: AuthCode?,
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: String?,
)
