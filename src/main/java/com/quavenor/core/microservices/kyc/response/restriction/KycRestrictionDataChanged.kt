package com.quavenor.core.microservices.kyc.response.restriction

import com.google.gson.annotations.SerializedName

/** The event of the account's KYC restrictions changing: the restrictions now in force. */
data class KycRestrictionDataChanged(
    @SerializedName("restrictions") val restrictions: List<KycRestriction> = emptyList()
) {
    fun restrictions(): List<KycRestriction> = restrictions
}
