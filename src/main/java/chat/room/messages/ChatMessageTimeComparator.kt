/*
 * Orders chat messages by their time fields, with the comparison itself delegated to
 * ValueComparisons.compareTimes.
 */
package chat.room.messages

import com.quavenor.core.microservices.chat.response.ChatMessage
import comparison.ValueComparisons

class ChatMessageTimeComparator : Comparator<ChatMessage> {
    override fun compare(l: ChatMessage, r: ChatMessage): Int {
        return ValueComparisons.compareTimes(l.time, r.time)
    }
}
