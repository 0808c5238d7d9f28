package app.chat.ui;

import android.view.View;

/** Row of a sticker message; a click passes the message and the sticker. */
public final class StickerItem extends MessageHolder {
    public StickerItem(View itemView) {
        super(itemView);
    }
}
