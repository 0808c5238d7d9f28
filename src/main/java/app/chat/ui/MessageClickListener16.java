/*
 * On click, passes a VideoItem's message, and nothing else, to the adapter's resultProvider.
 */
package app.chat.ui;

import app.chat.ui2.ResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener16 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final VideoItem item;

    public MessageClickListener16(MessagesAdapter adapter, VideoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final VideoItem videoItem = this.item;
        // The provider is read from the adapter on every click rather than captured once; when it
        // is null, the click is dropped without error.
        ResultProvider resultProvider = adapter.resultProvider;
        if (resultProvider != null) {
            resultProvider.invoke(videoItem.getMessage());
        }
    }
}
