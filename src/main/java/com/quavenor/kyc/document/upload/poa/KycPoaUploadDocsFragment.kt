package com.quavenor.kyc.document.upload.poa

import android.os.Bundle
import com.quavenor.core.microservices.kyc.response.document.DocumentType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.document.upload.DocumentParams

/**
 * The KYC step's screen for uploading proof-of-address documents, opened with the document type
 * ([ARG_DOC_TYPE]), the document ([ARG_DOCUMENT]) and the step's parameters ([ARG_DOCUMENT_PARAMS]).
 */
class KycPoaUploadDocsFragment : IQFragment() {

    companion object {
        const val ARG_DOC_TYPE = "ARG_DOC_TYPE"
        const val ARG_DOCUMENT = "ARG_DOCUMENT"
        const val ARG_DOCUMENT_PARAMS = "ARG_DOCUMENT_PARAMS"

        val TAG: String = KycPoaUploadDocsFragment::class.java.name

        @JvmStatic
        fun navEntry(
            type: DocumentType,
            document: KycPoaDocumentRepository.PoaDocument,
            params: DocumentParams,
        ): NavigatorEntry = NavigatorEntry.from(
            KycPoaUploadDocsFragment::class.java,
            Bundle().apply {
                putParcelable(ARG_DOC_TYPE, type)
                putParcelable(ARG_DOCUMENT, document)
                putParcelable(ARG_DOCUMENT_PARAMS, params)
            },
            TAG
        )
    }
}
