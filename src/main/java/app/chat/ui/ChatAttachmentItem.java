/*
 * Holds a message, one of its attachments and the row's group type as an immutable value whose
 * equality and hash rest on all three fields.
 */
package app.chat.ui;

import com.quavenor.core.microservices.chat.response.ChatMessage;
import com.quavenor.core.microservices.chat.response.ChatMessageAttachment;

/** List item of one attachment of a message, with its group type (0 alone, 1 first, 2 middle, 3 last). */
public final class ChatAttachmentItem {
    private final ChatMessage message;
    private final ChatMessageAttachment attachment;
    private final int groupType;

    public ChatAttachmentItem(ChatMessage message, ChatMessageAttachment attachment, int groupType) {
        this.message = message;
        this.attachment = attachment;
        this.groupType = groupType;
    }

    public ChatMessage getMessage() { return message; }

    public ChatMessageAttachment getAttachment() { return attachment; }

    public int getGroupType() { return groupType; }

    @Override
    public boolean equals(Object o) {
        // A null or an object of any other class is never equal, since instanceof is false for
        // null.
        if (!(o instanceof ChatAttachmentItem)) return false;
        ChatAttachmentItem other = (ChatAttachmentItem) o;
        return other.message.equals(message) && other.attachment.equals(attachment) && other.groupType == groupType;
    }

    /**
     * Hashes the same three fields that equals compares, so equal items always hash alike.
     */
    @Override
    public int hashCode() { return java.util.Objects.hash(message, attachment, groupType); }
}
