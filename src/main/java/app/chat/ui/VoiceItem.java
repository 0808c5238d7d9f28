package app.chat.ui;

import android.view.View;

/** Row of a voice attachment; a click passes the message and the attachment. */
public final class VoiceItem extends AttachmentItem {
    public VoiceItem(View itemView) {
        super(itemView);
    }
}
