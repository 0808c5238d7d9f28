package com.quavenor.kyc

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.menu.IMenuRouter

/**
 * Sets up and opens the identity check (KYC) flow, at [stepType] (its first open step when null).
 * Where the flow was opened from is kept once for all builders, in the companion.
 */
class KycBuilder {
    var stepType: KycStepType? = null

    /** Which screen opens the flow; null when none says. */
    var caller: KycCaller? = null

    /** Whether the user may close the flow before it is done; true unless set otherwise. */
    var closable: Boolean = true

    /** Opens the flow over [fragment]'s screen. */
    fun start(fragment: IQFragment) {
        val caller = caller ?: return IMenuRouter.router.openKycStep(fragment, stepType)
        // Started for a caller (such as the withdrawal): the check keeps it for its finish screen.
        val room = fragment.activity as? LanteRelActivity
        IDialogRouter.getInstance().show(fragment, KycNavigatorFragment.navEntryFor(stepType, caller), room?.let { LanteRelActivity.CONTAINER_ID })
    }

    /** The same as [start]. */
    fun open(fragment: IQFragment) = start(fragment)

    companion object {
        /** Where the last flow was opened from. */
        var source: KycOpenedSource? = null

        fun setEntrySource(source: KycOpenedSource) {
            this.source = source
        }

        /** The same as [setEntrySource]. */
        fun applyOpenedSource(source: KycOpenedSource) = setEntrySource(source)

        fun setStepType(builder: KycBuilder, type: KycStepType?) {
            builder.stepType = type
        }
    }
}
