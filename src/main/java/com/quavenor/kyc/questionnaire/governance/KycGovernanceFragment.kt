package com.quavenor.kyc.questionnaire.governance

import android.os.Bundle
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The product governance (suitability) screen of the questionnaire, for the step given in [ARG_STEP]. */
class KycGovernanceFragment : IQFragment() {

    /** The verification step this screen is part of. */
    val step: KycCustomerStep?
        get() = arguments?.getParcelable(ARG_STEP)

    companion object {
        val TAG: String = KycGovernanceFragment::class.java.name

        const val ARG_STEP = "ARG_STEP"

        /** The entry that opens the screen for [step]. */
        @JvmStatic
        fun createNavigatorEntry(step: KycCustomerStep): NavigatorEntry =
            NavigatorEntry.from(KycGovernanceFragment::class.java, Bundle().apply { putParcelable(ARG_STEP, step) }, TAG)
    }
}
