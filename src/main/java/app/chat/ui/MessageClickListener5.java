/*
 * Sends an ImageItem's message to the adapter's resultProvider on click, unlike
 * MessageClickListener17, which sends the same item's message to the promocode function.
 */
package app.chat.ui;

import app.chat.ui2.ResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener5 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final ImageItem item;

    public MessageClickListener5(MessagesAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final ImageItem imageItem = this.item;
        // The provider is read at click time; a null provider turns the click into a no-op.
        ResultProvider resultProvider = adapter.resultProvider;
        if (resultProvider != null) {
            resultProvider.invoke(imageItem.getMessage());
        }
    }
}
