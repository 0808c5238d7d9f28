package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** One message of a chat room, as the chat service sends it. */
class ChatMessage(
    @SerializedName("id") val id: String = "",
    @SerializedName("room_id") val roomId: String = "",
    @SerializedName("sender_id") val senderId: Long = 0L,
    @SerializedName("sender") val senderName: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("text") val text: String? = null,
    /** Send time, in milliseconds. */
    @SerializedName("date") val time: Long = 0L,
    @SerializedName("type") val type: ChatMessageType = ChatMessageType.TEXT,
    @SerializedName("is_system") val isSystem: Boolean = false,
    @SerializedName("is_own") val isOwn: Boolean = false,
    @SerializedName("removed") val isRemoved: Boolean = false,
    @SerializedName("is_private") val isPrivate: Boolean = false,
    @SerializedName("attachments") val attachments: List<ChatMessageAttachment>? = null,
    @SerializedName("rate") val rate: rating.RateMessageData? = null,
) {
    /** The rate payload of a RATE message, read once on first use. */
    @Transient
    val rateData: Lazy<Any?> = lazy { rate }

    /** The text shown in the message bubble, built once on first use ([chat.room.messages.ChatSupplier] kind 2). */
    @Transient
    @Suppress("UNCHECKED_CAST")
    val content: Lazy<CharSequence> = lazy(chat.room.messages.ChatSupplier(this, 2) as () -> CharSequence)

    /** The one-line text shown in a room list, built once on first use ([chat.room.messages.NullCheckSupplier] kind 1). */
    @Transient
    @Suppress("UNCHECKED_CAST")
    val preview: Lazy<String> = lazy(chat.room.messages.NullCheckSupplier(this, 1) as () -> String)

    override fun equals(other: Any?): Boolean = other is ChatMessage && other.id == id && other.roomId == roomId
    override fun hashCode(): Int = 31 * id.hashCode() + roomId.hashCode()
    override fun toString(): String = "ChatMessage(id=$id, roomId=$roomId, senderId=$senderId, type=$type)"

    companion object {
        /** The bubble text: the message text, or the first attachment's name when there is none. */
        @JvmStatic
        fun computeContent(message: ChatMessage): CharSequence =
            message.text?.takeUnless { it.isEmpty() } ?: message.attachments?.firstOrNull()?.name.orEmpty()

        /** The room-list preview: the content on one line. */
        @JvmStatic
        fun computePreview(message: ChatMessage): String =
            computeContent(message).toString().replace('\n', ' ').trim()

        /** The preview cut to at most 100 characters. */
        @JvmStatic
        fun shortText(message: ChatMessage): String =
            computePreview(message).let { if (it.length > 100) it.take(100) + "…" else it }

        /** The text shown for the message, with the sender's name before other users' messages. */
        @JvmStatic
        fun displayText(message: ChatMessage): String {
            val text = computePreview(message)
            val name = message.senderName
            return if (message.isOwn || message.isSystem || name.isNullOrEmpty()) text else "$name: $text"
        }
    }
}
