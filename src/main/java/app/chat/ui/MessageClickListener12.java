/*
 * On click, hands a GiftItem's message and extra to the adapter's pairResultProvider; the clicked
 * View itself is unused.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener12 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final GiftItem item;

    public MessageClickListener12(MessagesAdapter adapter, GiftItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final GiftItem giftItem = this.item;
        // The provider is read when the click happens, not when the listener is built; a null
        // provider turns the click into a no-op.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(giftItem.getMessage(), giftItem.getExtra());
        }
    }
}
