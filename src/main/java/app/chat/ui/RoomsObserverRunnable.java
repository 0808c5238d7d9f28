/*
 * Deferred subscription: when run, it attaches a new SendCallback for the given room to the live
 * data, scoped to the adapter's fragment.
 */
package app.chat.ui;

import androidx.lifecycle.MutableLiveData;

import com.quavenor.chat.component.RoomsAdapter;
import com.quavenor.core.ui.fragment.IQFragment;

public final class RoomsObserverRunnable implements Runnable {
    public final MutableLiveData liveData;
    public final RoomsAdapter adapter;
    public final String roomId;

    public RoomsObserverRunnable(MutableLiveData liveData, RoomsAdapter adapter, String roomId) {
        this.liveData = liveData;
        this.adapter = adapter;
        this.roomId = roomId;
    }

    @Override
    public final void run() {
        RoomsAdapter roomsAdapter = this.adapter;
        IQFragment fragment = roomsAdapter.fragment;
        SendCallback observer = new SendCallback(0, roomsAdapter, roomId);
        // LiveData.observe must be called on the main thread. Each run adds another observer,
        // which is removed when the fragment's lifecycle is destroyed.
        liveData.observe(fragment, observer);
    }
}
