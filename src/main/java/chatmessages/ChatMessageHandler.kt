package chatmessages

import logging.Logger

/**
 * Takes the new chat messages that the chat stays subscribed to while it is open; [kind] 2 (the
 * chat's subscription) notes each in the debug log.
 */
class ChatMessageHandler(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        Logger.debug("Chat", "Chat message: $message")
    }
}
