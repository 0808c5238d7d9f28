package com.quavenor.kyc.finish

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.KycCaller

/** The last screen of the identity check; it knows the [KycCaller] the check was started from. */
class KycFinishFragment : IQFragment() {

    companion object {
        private const val ARG_KYC_CALLER = "ARG_KYC_CALLER"

        /** The screen for a check started from [caller]. */
        @JvmStatic
        fun navEntry(caller: KycCaller): NavigatorEntry =
            NavigatorEntry.from(KycFinishFragment::class.java, Bundle().apply { putSerializable(ARG_KYC_CALLER, caller) })
    }
}
