package app.functions8

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment

/** The commands of the KYC documents screen, run by its fragment on itself. */
interface KycDocumentNavigations {

    /** Opens the upload of the documents of [params], from the picker of the document type. */
    fun uploadEntry(params: DocumentParams): (IQFragment) -> Unit = { fragment ->
        KycNavigatorFragment.showStepFragment(fragment, KycDocsTypeFragment.navEntry(params))
    }
}
