package routes

import com.quavenor.kyc.document.upload.DocumentParams

/**
 * A move of the document upload screens, for the screen's navigator: [kind] says which one, for
 * the step of [params].
 */
class KycUploadRoute(val params: DocumentParams?, val kind: Int)
