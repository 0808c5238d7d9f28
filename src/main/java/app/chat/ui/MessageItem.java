package app.chat.ui;

import android.view.View;

/** Row of a message's text. */
public final class MessageItem extends MessageHolder {
    public MessageItem(View itemView) {
        super(itemView);
    }
}
