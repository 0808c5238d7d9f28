package chathandlers

import logging.Logger

/**
 * Takes the chat service's events that the chat stays subscribed to while it is open; [kind] 3
 * (the chat's subscription) notes each in the debug log.
 */
class ChatEventHandler(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        Logger.debug("Chat", "Chat event: $event")
    }
}
