package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** Whether the chat user [userId] is banned, as the chat service sends it. */
data class ChatBanStatus(
    @SerializedName("user_id") val userId: Long = 0L,
    @SerializedName("is_banned") val isBanned: Boolean = false,
)
