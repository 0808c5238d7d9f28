package com.quavenor.core.microservices.auth.response

import com.google.gson.annotations.SerializedName

/** The server's answer to an account request (such as a password change): its [status] and [message]. */
data class ResponseV2(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
)
