package com.quavenor.core.microservices.kyc.response.restriction

import com.google.gson.annotations.SerializedName

/** A restriction the verification (KYC) service puts on the account, such as blocked real trading. */
data class KycRestriction(
    @SerializedName("id") val id: RestrictionId,
    @SerializedName("requirement_action") val requirementAction: KycRequirementAction? = null
)
