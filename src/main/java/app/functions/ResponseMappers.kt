package app.functions

import com.quavenor.core.microservices.chat.response.ChatMessagesResponse
import com.quavenor.core.microservices.internalbilling.response.IsMarginalResponse

/**
 * Reads what a request's answer carries; [kind] picks the answer type. Kind 1 takes a chat
 * room's messages out of a [ChatMessagesResponse]; kind 14 whether the user's account is marginal,
 * out of an [IsMarginalResponse].
 */
class ResponseMappers(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = when (kind) {
        1 -> (response as ChatMessagesResponse).messages
        14 -> (response as IsMarginalResponse).isMarginal
        else -> response
    }
}
