/*
 * Passes an AttachmentItem's message to the adapter's resultProvider on click, if the adapter has
 * one.
 */
package app.chat.ui;

import app.chat.ui2.ResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener2 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final AttachmentItem item;

    public MessageClickListener2(MessagesAdapter adapter, AttachmentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter msgAdapter = adapter;
        final AttachmentItem attItem = item;
        // The handler is fetched when the click happens, so a later assignment applies; a null
        // handler means nothing is called.
        ResultProvider clickHandler = msgAdapter.resultProvider;
        if (clickHandler != null) clickHandler.invoke(attItem.getMessage());
    }
}
