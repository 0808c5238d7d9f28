package app.kyc.questionnaire;

import app.counters.CountFunction;
import com.quavenor.core.microservices.chat.response.ChatMessage;
import com.quavenor.core.microservices.chat.response.ChatRoom;
import java.util.List;

/**
 * Counts chat messages for the unread badge. Kind 3 (the only one built) takes the messages
 * loaded for the captured room and gives how many of them the user didn't send and weren't
 * removed.
 */
public final class CapturingFunction implements CountFunction {
    public final int kind;
    public final Object model;
    public final ChatRoom room;

    public CapturingFunction(int kind, Object model, ChatRoom room) {
        this.kind = kind;
        this.model = model;
        this.room = room;
    }

    public Object invoke(Object messages) {
        int count = 0;
        for (Object item : (List<?>) messages) {
            ChatMessage message = (ChatMessage) item;
            if (!message.isOwn() && !message.isRemoved()) {
                count++;
            }
        }
        return count;
    }
}
