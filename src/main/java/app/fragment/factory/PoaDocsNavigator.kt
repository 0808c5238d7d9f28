/*
 * Command that, when run against a fragment, opens the PoA upload step for the chosen type,
 * document and parameters through the static showStepFragment of the KYC navigator fragment.
 */
package app.fragment.factory

import com.quavenor.core.microservices.kyc.response.document.DocumentType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.document.upload.poa.KycPoaDocumentRepository
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment

internal class PoaDocsNavigator(
    private val navigator: KycNavigatorHolder,
    private val type: DocumentType,
    private val document: KycPoaDocumentRepository.PoaDocument,
    private val params: DocumentParams
) : (IQFragment) -> Unit {

    override fun invoke(fragment: IQFragment) {
        // The step entry is built fresh on each call from the values captured at construction.
        KycNavigatorFragment.showStepFragment(fragment, KycPoaUploadDocsFragment.navEntry(type, document, params))
    }
}
