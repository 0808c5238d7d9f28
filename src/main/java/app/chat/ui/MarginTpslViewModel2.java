package app.chat.ui;

import android.view.View;

/** Row of a message that asks the user to rate the support (type RATE); a click passes the message and its rate data. */
public final class MarginTpslViewModel2 extends MessageHolder {
    public MarginTpslViewModel2(View itemView) {
        super(itemView);
    }
}
