package com.quavenor.core.microservices.kyc.response

/** The verification levels, by the number the KYC service gives them in [VerificationLevelData.level]. */
object VerificationLevel {
    /** The highest level, enhanced verification: no further step is offered beyond it. */
    const val ENHANCED = 3
}
