package kycsteps

import com.quavenor.core.microservices.kyc.response.step.KycStepType

/** The identity check (KYC) step types that the app knows how to show. */
object KycStepTypes {
    /** Every step type the app knows; steps of any other type are dropped. */
    @JvmField
    val ALLOWED: Set<KycStepType> = KycStepType.values().toSet()
}
