package com.quavenor.core.microservices.billing.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId

data class CardCheckResponse(
    @SerializedName("restriction_id")
    val restrictionId: RestrictionId? = null,
    @SerializedName("billing_restriction_id")
    val billingRestriction: BillingRestriction? = null
)
