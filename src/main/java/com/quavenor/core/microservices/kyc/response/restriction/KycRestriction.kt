package com.quavenor.core.microservices.kyc.response.restriction

import com.google.gson.annotations.SerializedName

/** A restriction the verification (KYC) service puts on the account, such as blocked real trading. */
data class KycRestriction(
    @SerializedName("id") val id: RestrictionId,
    @SerializedName("requirement_action") val requirementAction: KycRequirementAction? = null,
    /** The instrument types the restriction covers; null when it covers every type. */
    @SerializedName("instrument_types") val instrumentTypes: List<com.quavenor.core.data.model.InstrumentType>? = null,
) {
    fun instrumentTypes(): List<com.quavenor.core.data.model.InstrumentType>? = instrumentTypes

    /** What the user can do to lift the restriction: the same as [requirementAction]. */
    val action: KycRequirementAction? get() = requirementAction

    /** The same as [id]. */
    val restrictionId: RestrictionId get() = id
}
