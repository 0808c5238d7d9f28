/*
 * Applies a held string in one of two ways, chosen by kind: kind 0 filters map entries by whether
 * their value contains it, and any other kind compares a chat typing info's id with it.
 */
package ui.dispatch

import com.quavenor.core.microservices.chat.event.ChatTypingInfo

class TextMatchFilterFunction(
    @JvmField val text: String?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // Keeps the answers whose text contains the search text
                val allAnswers = o as Map<*, *>
                // contains is case-sensitive and text must not be null; an empty text keeps every
                // entry.
                allAnswers.toList().filter { (it.second as String).contains(text!!) }
            }
            else -> {
                val info = o as ChatTypingInfo
                info.id == text
            }
        }
    }
}
