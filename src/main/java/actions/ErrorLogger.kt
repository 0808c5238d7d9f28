package actions

import app.callbacks5.DetailsVisibilityHandler

/** Logs a stream's error under the details screen's tag, as "Could not handle [message]" ([DetailsVisibilityHandler] kind 0); [kind] only named the caller's concrete handler. */
class ErrorLogger(@JvmField val message: String, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        DetailsVisibilityHandler(message, 0).invoke(error)
    }
}
