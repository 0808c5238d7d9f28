package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/**
 * The account's verification level, as the KYC service sends it (and its change event): the level,
 * its [indicator] mark if any, and whether the level is [active].
 */
data class VerificationLevelData(
    @SerializedName("level") val level: Int = 0,
    @SerializedName("indicator") val indicator: VerificationLevelIndicator? = null,
    @SerializedName("is_active") val active: Boolean = false,
) {
    fun indicator(): VerificationLevelIndicator? = indicator

    fun isActive(): Boolean = active
}
