/*
 * Sends a StickerItem's message and extra to the adapter's pairResultProvider on click. The View
 * argument plays no part.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener19 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final StickerItem item;

    public MessageClickListener19(MessagesAdapter adapter, StickerItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final StickerItem stickerItem = this.item;
        // The lookup happens on every click rather than once at construction; with no provider
        // set, the click is silently ignored.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(stickerItem.getMessage(), stickerItem.getExtra());
        }
    }
}
