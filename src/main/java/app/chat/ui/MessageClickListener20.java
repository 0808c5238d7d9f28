/*
 * On click, hands a FileItem's message to the adapter's resultProvider; the clicked View is not
 * used.
 */
package app.chat.ui;

import app.chat.ui2.ResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener20 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final FileItem item;

    public MessageClickListener20(MessagesAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final FileItem fileItem = this.item;
        // The provider is read from the adapter on each click rather than stored here; when it is
        // null, the click does nothing.
        ResultProvider resultProvider = adapter.resultProvider;
        if (resultProvider != null) {
            resultProvider.invoke(fileItem.getMessage());
        }
    }
}
