package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep

/**
 * The account's verification level, as the KYC service sends it (and its change event): the level,
 * its [indicator] mark if any, and whether the level is [active].
 */
data class VerificationLevelData(
    @SerializedName("level") val level: Int = 0,
    @SerializedName("indicator") val indicator: VerificationLevelIndicator? = null,
    @SerializedName("is_active") val active: Boolean = false,
    /** The verification step the user is at for this level; null when none is pending. */
    @SerializedName("customer_step") val customerStep: KycCustomerStep? = null,
) {
    fun indicator(): VerificationLevelIndicator? = indicator

    fun isActive(): Boolean = active
}
