package app.kycdocs

import com.quavenor.kyc.document.upload.DocumentParams

/** The documents step of the verification flow, with what its document type screen is opened with ([args]). */
interface DocumentsStep {
    val args: DocumentParams
}
