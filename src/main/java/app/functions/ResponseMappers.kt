package app.functions

import com.quavenor.core.microservices.chat.response.ChatMessagesResponse

/**
 * Reads what a request's answer carries; [kind] picks the answer type. Kind 1 takes a chat
 * room's messages out of a [ChatMessagesResponse].
 */
class ResponseMappers(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = when (kind) {
        1 -> (response as ChatMessagesResponse).messages
        else -> response
    }
}
