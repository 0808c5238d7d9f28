/*
 * Maps a ChatRoom to a title by looking up the room's id in a RoomsAdapter.
 */
package app.chat.ui;

import com.quavenor.chat.component.RoomsAdapter;
import com.quavenor.core.microservices.chat.response.ChatRoom;

public final class RoomTitleMapper implements com.google.common.base.Function {
    public final RoomsAdapter adapter;

    public RoomTitleMapper(RoomsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object apply(Object o) {
        RoomsAdapter adapter = this.adapter;
        ChatRoom room = (ChatRoom) o;
        // A null room, or a room whose id is null, yields null without any lookup, so callers must
        // handle a null title.
        if (room != null) {
            String roomId = room.getId();
            if (roomId != null) {
                return adapter.getRoomTitle(roomId);
            }
        }
        return null;
    }
}
