/*
 * Forwards an ImageItem's message to the adapter's promocodeBannerFunction when the row is
 * clicked; the clicked View is ignored.
 */
package app.chat.ui;

import app.functions10.PromocodeBannerFunction;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener17 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final ImageItem item;

    public MessageClickListener17(MessagesAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final ImageItem imageItem = this.item;
        // The function is looked up at click time; if the adapter has none, no call is made and
        // the click has no effect.
        PromocodeBannerFunction clickHandler = adapter.promocodeBannerFunction;
        if (clickHandler != null) {
            clickHandler.invoke(imageItem.getMessage());
        }
    }
}
