package com.quavenor.kyc.document.history

import android.os.Bundle
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The documents the user sent earlier for one verification type ([ARG_VERIFICATION_TYPE]). */
class KycDocumentsHistoryFragment : IQFragment() {

    /** What the fragment runs on each value of a stream it observes. */
    interface HistoryCallback : (Any?) -> Unit

    companion object {
        const val ARG_VERIFICATION_TYPE = "ARG_VERIFICATION_TYPE"

        /** The history of the documents of [verificationType]. */
        @JvmStatic
        fun navEntry(verificationType: VerificationType): NavigatorEntry =
            NavigatorEntry.from(
                KycDocumentsHistoryFragment::class.java,
                Bundle().apply { putSerializable(ARG_VERIFICATION_TYPE, verificationType) }
            )
    }
}
