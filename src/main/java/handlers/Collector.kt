package handlers

import com.quavenor.core.microservices.chat.response.ChatRoom

/**
 * Reads a request's answer as the value its stream carries; [kind] says which: 3, the chat room
 * that "request-chat-room" answers. Any other kind passes the answer on as it is.
 */
class Collector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(answer: Any?): Any? = when (kind) {
        3 -> answer as ChatRoom
        else -> answer
    }
}
