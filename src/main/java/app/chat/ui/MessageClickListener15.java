/*
 * Passes the message of this ContextLifecycleHandler to the adapter's promocodeBannerFunction on
 * click; the handler's extra is not forwarded.
 */
package app.chat.ui;

import app.functions10.PromocodeBannerFunction;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener15 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final ContextLifecycleHandler item;

    public MessageClickListener15(MessagesAdapter adapter, ContextLifecycleHandler item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final ContextLifecycleHandler handler = this.item;
        // The function is read when the click happens, so a later assignment is picked up; with no
        // function set, the click does nothing.
        PromocodeBannerFunction clickHandler = adapter.promocodeBannerFunction;
        if (clickHandler != null) {
            clickHandler.invoke(handler.getMessage());
        }
    }
}
