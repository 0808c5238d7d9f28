package app.consumers

import com.quavenor.view.toppanel.TopPanelViewModel
import logging.Logger2

/** Logs the error of a stream; [kind] chooses the message. Kind 8: rolling positions over failed. */
class ErrorCallbacks(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            8 -> Logger2.error(TopPanelViewModel.TAG, "Rollover failed", error)
            else -> Unit
        }
    }
}
