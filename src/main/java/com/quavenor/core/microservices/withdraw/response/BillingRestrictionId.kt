package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId

/** A billing restriction on the user's payouts (all methods or one), as the withdraw service sends it. */
data class BillingRestrictionId(
    @SerializedName("restriction_id") val restrictionId: RestrictionId
) : java.io.Serializable
