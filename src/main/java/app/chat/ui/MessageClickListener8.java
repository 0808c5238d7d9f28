/*
 * Click listener that gives this DebouncedFunction's message and extra to the adapter's
 * pairResultProvider; it adds no debouncing or other logic of its own.
 */
package app.chat.ui;

import app.chat.ui2.PairResultProvider;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener8 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final DebouncedFunction item;

    public MessageClickListener8(MessagesAdapter adapter, DebouncedFunction item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final DebouncedFunction debouncedFn = this.item;
        // The provider is looked up at click time, so one assigned later is used; a null provider
        // silently drops the click.
        PairResultProvider pairResultProvider = adapter.pairResultProvider;
        if (pairResultProvider != null) {
            pairResultProvider.invoke(debouncedFn.getMessage(), debouncedFn.getExtra());
        }
    }
}
