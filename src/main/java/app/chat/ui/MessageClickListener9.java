/*
 * On click, sends a PollItem's message and extra to the adapter's pairResultProvider; the View
 * argument is not consulted.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener9 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final PollItem item;

    public MessageClickListener9(MessagesAdapter adapter, PollItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final PollItem pollItem = this.item;
        // The lookup is repeated on every click; with no provider on the adapter, the click has no
        // effect.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(pollItem.getMessage(), pollItem.getExtra());
        }
    }
}
