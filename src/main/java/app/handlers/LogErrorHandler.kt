package app.handlers

import app.logging.Logger
import com.quavenor.kyc.document.KycDocumentViewModel

/** Logs the error that a stream ends with; [kind] names the stream, and so the tag and message logged. */
class LogErrorHandler(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            2 -> Logger.error(KycDocumentViewModel.TAG, "Error get kyc-change-order-steps feature", error)
            else -> Logger.error(TAG, error)
        }
    }

    private companion object {
        const val TAG = "LogErrorHandler"
    }
}
