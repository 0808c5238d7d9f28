package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** Answer of request-chat-message: a page of a room's messages. */
class ChatMessagesResponse(
    @SerializedName("messages") val messages: List<ChatMessage> = emptyList(),
)
