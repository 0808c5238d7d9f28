package app.chat.ui;

import androidx.lifecycle.Observer;

import com.quavenor.chat.component.RoomsAdapter;

/** Observer chosen by kind; kind 0 redraws the row of room roomId of a RoomsAdapter when its data changes. */
public final class SendCallback implements Observer<Object> {
    public final int kind;
    public final Object target;
    public final String roomId;

    public SendCallback(int kind, Object target, String roomId) {
        this.kind = kind;
        this.target = target;
        this.roomId = roomId;
    }

    @Override
    public void onChanged(Object value) {
        ((RoomsAdapter) target).notifyRoomChanged(roomId);
    }
}
