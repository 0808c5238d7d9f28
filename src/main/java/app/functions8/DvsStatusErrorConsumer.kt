package app.functions8

import app.logging.Logger
import com.quavenor.kyc.document.KycDocumentViewModel

/** Logs a failed request of the document verification service (DVS); [kind] names the request. */
class DvsStatusErrorConsumer(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            0 -> Logger.error(KycDocumentViewModel.TAG, "Error get DVS status", error)
        }
    }
}
