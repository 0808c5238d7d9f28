/*
 * On click, forwards this PopupLiveDataObserver's message, without its extra, to the adapter's
 * promocodeBannerFunction.
 */
package app.chat.ui;

import app.functions10.PromocodeBannerFunction;
import com.quavenor.chat.component.MessagesAdapter;

public final class MessageClickListener6 implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final PopupLiveDataObserver item;

    public MessageClickListener6(MessagesAdapter adapter, PopupLiveDataObserver item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        final MessagesAdapter adapter = this.adapter;
        final PopupLiveDataObserver observer = this.item;
        // The function is fetched from the adapter on each click, so replacing or clearing it
        // affects later clicks; a null function means the click is ignored.
        PromocodeBannerFunction clickHandler = adapter.promocodeBannerFunction;
        if (clickHandler != null) {
            clickHandler.invoke(observer.getMessage());
        }
    }
}
