package app.chat.ui;

import android.view.View;

/** Row of a file attachment. */
public final class FileItem extends AttachmentItem {
    public FileItem(View itemView) {
        super(itemView);
    }
}
