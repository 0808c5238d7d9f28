/*
 * Builds and runs a typed chat-message request and keeps a shared set of message listeners.
 * requestChatMessage names the "request-chat-message" request, binds the room id, timestamp and
 * limit as named parameters, and parses the reply as ChatMessagesResponse. It then maps the single
 * result through ResponseMappers(1).
 */
package app.chat.indicators

import app.functions.ResponseMappers
import com.google.gson.reflect.TypeToken
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatMessagesResponse
import io.reactivex.internal.operators.single.SingleMap

object ChatMessageRequests {

    /**
     * mutableSetOf gives a LinkedHashSet, so each listener is held once and iteration follows
     * insertion order.
     */
    val pendingRequests: MutableSet<ChatMessagesListener> = mutableSetOf()

    interface ChatMessagesListener {

        fun onMessagesReceived(messages: List<ChatMessage>)
    }

    fun requestChatMessage(roomId: String, timestamp: Long, limit: Int): SingleMap<*, *> {
        // The anonymous TypeToken subclass keeps the generic response type at runtime so Gson can
        // deserialize into it.
        val type = object : TypeToken<ChatMessagesResponse>() {}.type
        val builder = CoreServices.requests().buildRequest("request-chat-message", type)
        builder.param(roomId, "room_id")
        builder.param(timestamp, "timestamp")
        builder.param(limit, "limit")
        val mapper = ResponseMappers(1)
        return SingleMap(builder.exec()) { response -> mapper(response) }
    }
}
