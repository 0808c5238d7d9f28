package com.quavenor.kyc.document.upload.selecttype

import android.os.Bundle
import app.fragment.factory.KycNavigatorHolder
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.document.upload.DocumentParams

/**
 * The KYC step's screen for choosing the kind of document to upload. It is opened with the step's
 * [DocumentParams] under [ARG_DOCUMENT_PARAMS].
 */
class KycDocsTypeFragment : IQFragment() {

    @JvmField
    val documentParams: Lazy<DocumentParams> = lazy {
        requireArguments().getParcelable<DocumentParams>(ARG_DOCUMENT_PARAMS)
            ?: throw IllegalArgumentException("Required value '$ARG_DOCUMENT_PARAMS' was null")
    }

    /** The step the documents are for: the one in [documentParams]. */
    val customerStep: Lazy<KycCustomerStep?> = lazy { documentParams.value.payload }

    /** Whether the user's account is under a regulator, which the step's info screen mentions. */
    val hasRegulation: Lazy<Boolean> = lazy { CoreServices.account().isRegulated() }

    private val navigator = KycNavigatorHolder()

    val viewModel: KycDocsTypeViewModel by lazy { KycDocsTypeViewModel.get(this, navigator, documentParams.value) }

    fun getNavigator(): KycNavigatorHolder = navigator

    companion object {
        const val ARG_DOCUMENT_PARAMS = "ARG_DOCUMENT_PARAMS"

        val TAG: String = KycDocsTypeFragment::class.java.name

        /** The analytics name of the document type screen of a [type] check. */
        @JvmStatic
        fun screenName(type: VerificationType): String = when (type) {
            VerificationType.POI -> "kyc_poi-docs-type"
            VerificationType.POA -> "kyc_poa-docs-type"
        }

        /** The step's screen opened with [params]. */
        @JvmStatic
        fun navEntry(params: DocumentParams): NavigatorEntry = NavigatorEntry.from(
            KycDocsTypeFragment::class.java,
            Bundle().apply { putParcelable(ARG_DOCUMENT_PARAMS, params) },
            TAG
        )
    }
}
