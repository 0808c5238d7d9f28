package app.kyc

import com.quavenor.core.microservices.kyc.response.step.KycStepType

/** The verification steps that the app shows: every type it knows ([KycStepType]). */
object KycStepFilter {
    @JvmField
    val stepTypes: Set<KycStepType> = KycStepType.values().toSet()
}
