package app.functions8

import com.quavenor.kyc.document.KycDocumentViewModel
import com.quavenor.kyc.document.dvs.requests.PoiAction
import com.quavenor.kyc.document.upload.DocumentParams

/**
 * Goes on with the upload of [params] once the document verification service (DVS) has answered
 * what the step does next; [kind] names the body run: [CapturingFunction1] of that kind posts the
 * screen it leads to (the DVS document selection or the document type picker) to the model's
 * navigation.
 */
class DvsStatusConsumer(
    private val kind: Int,
    private val model: KycDocumentViewModel,
    private val params: DocumentParams,
) : (PoiAction) -> Unit {
    override fun invoke(action: PoiAction) {
        CapturingFunction1(kind, model, params).invoke(action)
    }
}
