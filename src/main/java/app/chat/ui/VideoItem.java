package app.chat.ui;

import android.view.View;

/** Row of a video attachment. */
public final class VideoItem extends AttachmentItem {
    public VideoItem(View itemView) {
        super(itemView);
    }
}
