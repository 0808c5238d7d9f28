package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** The chat service's answer to a command: whether it went through, and the reason when not. */
data class ChatResponse(
    @SerializedName("success") val isSuccess: Boolean = false,
    @SerializedName("message") val message: String? = null,
)
