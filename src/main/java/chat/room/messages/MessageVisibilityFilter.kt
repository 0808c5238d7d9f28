/*
 * Decides whether a chat message is shown: not removed, private only when the current user sent
 * it, and rate messages only while active.
 */
package chat.room.messages

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatMessageType
import rating.RateMessageData

class MessageVisibilityFilter : Function1<ChatMessage, Boolean> {

    /**
     * The id is read once at construction, so each filter keeps comparing against that user.
     */
    private val currentUserId = CoreServices.account().userId

    override fun invoke(msg: ChatMessage): Boolean {
        return !msg.isRemoved &&
                (!msg.isPrivate || msg.senderId == currentUserId) &&
                (msg.type != ChatMessageType.RATE || (msg.rateData.value as RateMessageData).isActive())
    }
}
