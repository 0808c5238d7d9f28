package kycsteps

import com.quavenor.kyc.profile.steps.ProfileStep

/** The steps of the profile part of the verification. */
object ProfileSteps {

    /** Every profile step, in the order they are taken. */
    @JvmField
    val all: List<ProfileStep> = ProfileStep.entries.toList()
}
