package app.functions8

import com.quavenor.kyc.document.KycDocumentViewModel
import com.quavenor.kyc.document.dvs.requests.DvsStatus
import com.quavenor.kyc.document.upload.DocumentParams

/**
 * Goes on with the upload of [params] once the document verification service (DVS) has answered;
 * [kind] names the body run. The upload entry is posted to the model's navigation, as the path
 * without DVS does.
 */
class DvsStatusConsumer(
    private val kind: Int,
    private val model: KycDocumentViewModel,
    private val params: DocumentParams,
) : (DvsStatus) -> Unit {
    override fun invoke(status: DvsStatus) {
        when (kind) {
            0 -> {
                val navigation = model.navigation
                // Throws ClassCastException if navigations is not KycDocumentNavigations.
                navigation.commands.postValue((navigation.navigations as KycDocumentNavigations).uploadEntry(params))
            }
        }
    }
}
