package com.quavenor.core.microservices.chat.event

import com.google.gson.annotations.SerializedName

/** The chat service's news that someone is typing in the room [id]. */
data class ChatTypingInfo(
    @SerializedName("id") val id: String? = null
)
