package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** A reply the chat offers the user to send with one tap: its [id] and [text]. */
data class ChatSuggestion(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
)
