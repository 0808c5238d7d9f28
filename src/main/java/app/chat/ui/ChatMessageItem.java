/*
 * Holds a message and its row's group type as an immutable value, equal to another when both
 * fields are equal.
 */
package app.chat.ui;

import com.quavenor.core.microservices.chat.response.ChatMessage;

/** List item of a message's text, with its group type (0 alone, 1 first, 2 middle, 3 last). */
public final class ChatMessageItem {
    private final ChatMessage message;
    private final int groupType;

    public ChatMessageItem(ChatMessage message, int groupType) {
        this.message = message;
        this.groupType = groupType;
    }

    public ChatMessage getMessage() { return message; }

    public int getGroupType() { return groupType; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatMessageItem && ((ChatMessageItem) o).message.equals(message)
                && ((ChatMessageItem) o).groupType == groupType;
    }

    /**
     * Gives 31 times the message's hash plus the group type; for example, hash 5 and type 2 give
     * 157, so equal items hash alike.
     */
    @Override
    public int hashCode() { return 31 * message.hashCode() + groupType; }
}
