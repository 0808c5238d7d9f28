package app.functions8

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.document.upload.DocumentParams

/** The commands of the KYC documents screen, run by its fragment on itself: those of its [DocumentStepFactory]. */
interface KycDocumentNavigations : DocumentStepFactory {

    /** Opens the upload of the documents of [params], from the picker of the document type ([docsTypeStep]). */
    @Suppress("UNCHECKED_CAST")
    fun uploadEntry(params: DocumentParams): (IQFragment) -> Unit = docsTypeStep(params) as (IQFragment) -> Unit
}
