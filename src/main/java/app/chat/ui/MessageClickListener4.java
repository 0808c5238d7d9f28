/*
 * Click listener that passes this PopupLiveDataObserver's message and extra to the adapter's
 * pairResultProvider; the View argument is ignored.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener4 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final PopupLiveDataObserver item;

    public MessageClickListener4(MessagesAdapter adapter, PopupLiveDataObserver item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final PopupLiveDataObserver observer = this.item;
        // The provider is looked up on every click; if none is assigned, the click is dropped
        // without invoking anything.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(observer.getMessage(), observer.getExtra());
        }
    }
}
