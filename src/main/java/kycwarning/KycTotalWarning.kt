package kycwarning

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import kyc.KycAction

/**
 * The warning of a method that verification restricts: the [action] that lifts the restriction
 * (none when only support can help), whether to offer [showContactSupport], and the user's current
 * [kycStep], if known.
 */
data class KycTotalWarning(
    val action: KycAction?,
    val showContactSupport: Boolean,
    val kycStep: KycCustomerStep?
) : TotalWarning
