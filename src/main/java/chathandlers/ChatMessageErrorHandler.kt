package chathandlers

import logging.Logger

/** Logs a failure of the chat's new-message stream; [kind] 2 is the chat's subscription. */
class ChatMessageErrorHandler(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("Chat", "Error observing chat messages", error)
    }
}
