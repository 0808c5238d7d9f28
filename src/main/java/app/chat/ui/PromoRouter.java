package app.chat.ui;

import android.view.View;

/** Row of a promo message; a click passes the message and the promo. */
public final class PromoRouter extends MessageHolder {
    public PromoRouter(View itemView) {
        super(itemView);
    }
}
