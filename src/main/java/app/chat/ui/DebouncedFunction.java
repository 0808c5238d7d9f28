package app.chat.ui;

import android.view.View;

/** Row of a message with an action button; a click passes the message and the action. */
public final class DebouncedFunction extends MessageHolder {
    public DebouncedFunction(View itemView) {
        super(itemView);
    }
}
