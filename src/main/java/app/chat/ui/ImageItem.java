package app.chat.ui;

import android.view.View;

/** Row of an image attachment. */
public final class ImageItem extends AttachmentItem {
    public ImageItem(View itemView) {
        super(itemView);
    }
}
