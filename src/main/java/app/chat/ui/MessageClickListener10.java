/*
 * On click, sends this item's message and extra as a pair to the adapter's pairResultProvider. The
 * clicked View is ignored.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener10 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final TournamentDetailsHeaderKt item;

    public MessageClickListener10(MessagesAdapter adapter, TournamentDetailsHeaderKt item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final TournamentDetailsHeaderKt tournament = this.item;
        // The provider is looked up at click time; if the adapter has none, the click is silently
        // dropped.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(tournament.getMessage(), tournament.getExtra());
        }
    }
}
