package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName

/** A user-verification restriction on the user's payouts, as the withdraw service sends it. */
data class UvRestrictionId(
    @SerializedName("restriction_id") val restrictionId: String
) : java.io.Serializable {
    /** The restriction's id, such as "BILLING_INFO_REQUIRED". */
    fun value(): String = restrictionId
}
