/*
 * Routes a click on this item to the adapter's promocodeBannerFunction, passing only the item's
 * message and not any extra data.
 */
package app.chat.ui;

import app.functions10.PromocodeBannerFunction;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener11 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final TournamentDetailsHeaderKt item;

    public MessageClickListener11(MessagesAdapter adapter, TournamentDetailsHeaderKt item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final TournamentDetailsHeaderKt tournament = this.item;
        // The function is fetched from the adapter at click time, so a function set after this
        // listener was built is still used; a null function means no action.
        PromocodeBannerFunction clickHandler = adapter.promocodeBannerFunction;
        if (clickHandler != null) {
            clickHandler.invoke(tournament.getMessage());
        }
    }
}
