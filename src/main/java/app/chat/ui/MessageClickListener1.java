/*
 * Click handler for a message row. It passes the item's message to the adapter's resultProvider,
 * if one is set.
 */
package app.chat.ui;

import app.chat.ui2.ResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener1 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final MessageItem item;

    public MessageClickListener1(MessagesAdapter adapter, MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter msgAdapter = adapter;
        final MessageItem msgItem = item;
        // The handler is read on each click rather than at construction, so one assigned later
        // still applies; when it is null, the click does nothing.
        ResultProvider clickHandler = msgAdapter.resultProvider;
        if (clickHandler != null) {
            clickHandler.invoke(msgItem.getMessage());
        }
    }
}
