package app.chat.ui;

import android.view.View;

/** Row of a message about a position's TP/SL; a click passes the message and the position. */
public final class MarginTpslViewModel2 extends MessageHolder {
    public MarginTpslViewModel2(View itemView) {
        super(itemView);
    }
}
