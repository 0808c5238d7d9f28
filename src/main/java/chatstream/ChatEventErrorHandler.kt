package chatstream

import logging.Logger

/** Logs a failure of the chat service's event stream; [kind] 1 is the chat's subscription. */
class ChatEventErrorHandler(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("Chat", "Error observing chat events", error)
    }
}
