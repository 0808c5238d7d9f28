package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** The messages the support chat suggests to the user ([items]). */
data class ChatSuggestions(@SerializedName("items") val items: List<ChatMessage> = emptyList())
