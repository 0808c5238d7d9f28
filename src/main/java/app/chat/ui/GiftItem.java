package app.chat.ui;

import android.view.View;

/** Row of a gift message; a click passes the message and the gift. */
public final class GiftItem extends MessageHolder {
    public GiftItem(View itemView) {
        super(itemView);
    }
}
