/*
 * Runs when a PoA document arrives: it disables submit, then posts a command that opens the upload
 * step for that document and type.
 */
package app.fragment.factory

import com.quavenor.core.microservices.kyc.response.document.DocumentType
import com.quavenor.kyc.document.upload.poa.KycPoaDocumentRepository
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel

class PoaDocumentSelected(
    private val viewModel: KycDocsTypeViewModel,
    private val type: DocumentType,
    private val viewModelRef: KycDocsTypeViewModel
) : (Any?) -> Unit {

    /**
     * document must be a PoaDocument and the holder's navigator a KycNavigatorHolder, or the casts
     * throw ClassCastException; the document params are read from viewModelRef at the moment of
     * the call.
     */
    override fun invoke(document: Any?) {
        viewModel.submitEnabled.onNext(false)
        viewModel.liveDataHolder.run {
            commands.postValue(
                PoaDocsNavigator(
                    navigator as KycNavigatorHolder,
                    type,
                    document as KycPoaDocumentRepository.PoaDocument,
                    viewModelRef.documentParams
                )
            )
        }
    }
}
