package app.chat.ui;

import android.view.View;

/** Row of a poll message; a click passes the message and the poll. */
public final class PollItem extends MessageHolder {
    public PollItem(View itemView) {
        super(itemView);
    }
}
