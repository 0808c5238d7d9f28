package app.chat.ui;

import android.view.View;

/** Row of a message with a link; a click passes the message and the link. */
public final class ContextLifecycleHandler extends MessageHolder {
    public ContextLifecycleHandler(View itemView) {
        super(itemView);
    }
}
