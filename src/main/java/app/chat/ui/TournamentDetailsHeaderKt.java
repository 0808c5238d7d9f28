package app.chat.ui;

import android.view.View;

/** Row of a tournament message; a click passes the message and the tournament. */
public final class TournamentDetailsHeaderKt extends MessageHolder {
    public TournamentDetailsHeaderKt(View itemView) {
        super(itemView);
    }
}
