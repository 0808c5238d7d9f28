package app.chat

import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.chat.response.ChatMessage
import io.reactivex.Single

/** The chat service's requests that send something from the user. */
object ChatApi {

    /**
     * Sends [text] to room [roomId]; [replyToId] names the message answered and [suggestionId] the
     * offered reply that was tapped, when there is one. Answers with the message as the room keeps it.
     */
    @JvmStatic
    fun sendMessage(
        roomId: String,
        text: String,
        replyToId: String? = null,
        suggestionId: String? = null,
    ): Single<ChatMessage> {
        val builder = ApiRequests.create(ChatMessage::class.java, "send-chat-message")
            .param(roomId, "room_id")
            .param(text, "text")
        if (replyToId != null) builder.param(replyToId, "reply_to_id")
        if (suggestionId != null) builder.param(suggestionId, "suggestion_id")
        return builder.build()
    }

    /**
     * [sendMessage] as the shrunk build calls it, with the mask of the arguments it left at their
     * defaults last; an argument left at its default is passed as null, so the values given stand.
     */
    object Defaults {
        @JvmStatic
        fun sendMessage(roomId: String, text: String, replyToId: String?, suggestionId: String?, mask: Int): Single<ChatMessage> =
            ChatApi.sendMessage(roomId, text, replyToId, suggestionId)
    }
}
