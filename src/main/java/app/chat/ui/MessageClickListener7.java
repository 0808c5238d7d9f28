/*
 * Passes this PromoRouter's message and extra to the adapter's pairResultProvider when clicked;
 * the clicked View itself is unused.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener7 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final PromoRouter item;

    public MessageClickListener7(MessagesAdapter adapter, PromoRouter item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final PromoRouter routerItem = this.item;
        // The provider is read from the adapter on every click rather than at construction; when
        // none is set, nothing happens.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(routerItem.getMessage(), routerItem.getExtra());
        }
    }
}
