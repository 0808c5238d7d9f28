package app.chat.ui;

import android.view.View;

import com.quavenor.core.microservices.chat.response.ChatMessage;
import com.quavenor.core.microservices.chat.response.ChatMessageAttachment;

/** Row of an attachment of another kind than image, video, voice or file. */
public class AttachmentItem extends MessageHolder {
    public AttachmentItem(View itemView) {
        super(itemView);
    }

    /** Shows the attachment's name. */
    @Override
    protected CharSequence text(ChatMessage message, Object extra) {
        if (extra instanceof ChatMessageAttachment) {
            String name = ((ChatMessageAttachment) extra).getName();
            if (name != null) return name;
        }
        return super.text(message, extra);
    }
}
