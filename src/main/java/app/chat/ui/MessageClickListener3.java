/*
 * Routes a click on an AttachmentItem to the adapter's promocodeBannerFunction, passing only the
 * item's message.
 */
package app.chat.ui;

import app.functions10.PromocodeBannerFunction;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener3 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final AttachmentItem item;

    public MessageClickListener3(MessagesAdapter adapter, AttachmentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        MessagesAdapter msgAdapter = adapter;
        AttachmentItem attItem = item;
        // The function is read from the adapter at click time, so setting it after this listener
        // exists still works; a null function means no action.
        PromocodeBannerFunction promoFunc = msgAdapter.promocodeBannerFunction;
        if (promoFunc != null) {
            promoFunc.invoke(attItem.getMessage());
        }
    }
}
