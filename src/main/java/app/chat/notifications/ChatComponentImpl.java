package app.chat.notifications;

import com.quavenor.chat.ChatComponent;

/**
 * ChatComponent implementation that creates a new SupportChatRouter.
 */
public final class ChatComponentImpl implements ChatComponent {
    @Override
    public final SupportChatRouter create() {
        // Each call returns a new router; nothing is cached.
        return new SupportChatRouter();
    }
}
