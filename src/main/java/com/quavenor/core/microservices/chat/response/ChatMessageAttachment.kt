package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** A file, image or video sent with a chat message. */
data class ChatMessageAttachment(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("mime_type") val mimeType: String? = null,
)
