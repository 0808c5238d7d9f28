/*
 * Click listener that passes a VoiceItem's message and extra to the adapter's pairResultProvider,
 * if the adapter has one.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener13 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final VoiceItem item;

    public MessageClickListener13(MessagesAdapter adapter, VoiceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final VoiceItem voiceItem = this.item;
        // The lookup happens on every click, so replacing or clearing the adapter's provider
        // changes later clicks; null means the click is ignored.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(voiceItem.getMessage(), voiceItem.getExtra());
        }
    }
}
