/*
 * Sends the message and extra held by this ContextLifecycleHandler to the adapter's
 * pairResultProvider on click. The View argument is not used.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener14 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final ContextLifecycleHandler item;

    public MessageClickListener14(MessagesAdapter adapter, ContextLifecycleHandler item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final ContextLifecycleHandler handler = this.item;
        // The provider is fetched from the adapter on each click; when none is set, nothing is
        // invoked and the click has no effect.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(handler.getMessage(), handler.getExtra());
        }
    }
}
