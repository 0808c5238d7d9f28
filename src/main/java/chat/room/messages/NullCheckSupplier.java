/*
 * By kind, reports whether a room view model holds no subscription (kind 0) or computes a preview
 * of a chat message (any other kind).
 */
package chat.room.messages;

import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.core.microservices.chat.response.ChatMessage;

import kotlin.jvm.functions.Function0;

public final class NullCheckSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public NullCheckSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Yields true while no subscription is held, boxed as Object.
                return ((RoomViewModel) target).subscription == null;
            default:
                return ChatMessage.computePreview((ChatMessage) target);
        }
    }
}
