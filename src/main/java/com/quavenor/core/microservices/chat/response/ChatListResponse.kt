package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** Answer of the chat list request: the user's chat rooms; null when the server sends none. */
class ChatListResponse(
    @SerializedName("chats") val chats: List<ChatRoom>? = null,
)
