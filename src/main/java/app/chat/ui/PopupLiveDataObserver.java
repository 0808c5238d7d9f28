package app.chat.ui;

import android.view.View;

/** Row of a message that opens a popup; a click passes the message and the popup payload. */
public final class PopupLiveDataObserver extends MessageHolder {
    public PopupLiveDataObserver(View itemView) {
        super(itemView);
    }
}
