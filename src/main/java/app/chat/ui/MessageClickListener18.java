/*
 * Click listener that gives this MarginTpslViewModel2's message and extra to the adapter's
 * pairResultProvider as two arguments.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener18 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final MarginTpslViewModel2 item;

    public MessageClickListener18(MessagesAdapter adapter, MarginTpslViewModel2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final MarginTpslViewModel2 viewModel = this.item;
        // The provider is read from the adapter on each click, so one set later is still used; a
        // null provider makes the click a no-op.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(viewModel.getMessage(), viewModel.getExtra());
        }
    }
}
