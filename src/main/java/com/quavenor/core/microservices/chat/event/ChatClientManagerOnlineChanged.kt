package com.quavenor.core.microservices.chat.event

import com.google.gson.annotations.SerializedName

/** The chat service's news that the user's personal manager came on line or went off it. */
data class ChatClientManagerOnlineChanged(
    @SerializedName("is_online") val isOnline: Boolean = false,
)
