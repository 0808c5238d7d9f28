package com.quavenor.kyc.document.upload.poi

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.document.upload.DocumentParams

/**
 * The KYC step's screen for uploading the sides of a proof-of-identity document ([documents]),
 * opened with the step's parameters ([ARG_DOCUMENT_PARAMS]).
 */
class KycUploadPoiDocumentFragment : IQFragment() {

    /** The document sides to upload, handed over by [navEntry]. */
    var documents: Array<KycPoiDocumentRepository.PoiDocument> = emptyArray()

    /** Whether the file the user picked may be sent; null until one is picked. */
    val eligibleKycFile = MutableLiveData<Boolean?>()

    companion object {
        const val ARG_DOCUMENT_PARAMS = "ARG_DOCUMENT_PARAMS"

        val TAG: String = KycUploadPoiDocumentFragment::class.java.name

        /** This companion, as Java callers read it. */
        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        fun navEntry(documents: Array<KycPoiDocumentRepository.PoiDocument>, params: DocumentParams): NavigatorEntry =
            NavigatorEntry(TAG, { _ ->
                KycUploadPoiDocumentFragment().also { fragment ->
                    fragment.documents = documents
                    fragment.arguments = Bundle().apply { putParcelable(ARG_DOCUMENT_PARAMS, params) }
                }
            })
    }
}
