package com.quavenor.kyc

import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.menu.IMenuRouter

/**
 * Sets up and opens the identity check (KYC) flow, at [stepType] (its first open step when null).
 * Where the flow was opened from is kept once for all builders, in the companion.
 */
class KycBuilder {
    var stepType: KycStepType? = null

    /** Opens the flow over [fragment]'s screen. */
    fun start(fragment: IQFragment) {
        IMenuRouter.router.openKycStep(fragment, stepType)
    }

    companion object {
        /** Where the last flow was opened from. */
        var source: KycOpenedSource? = null

        fun setEntrySource(source: KycOpenedSource) {
            this.source = source
        }

        fun setStepType(builder: KycBuilder, type: KycStepType?) {
            builder.stepType = type
        }
    }
}
