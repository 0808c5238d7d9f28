package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.kyc.response.requirement.KycRequirement
import com.quavenor.core.microservices.kyc.response.restriction.KycRestrictionDataChanged

/**
 * The account's verification state when the KYC screens start: its level and the restrictions in
 * force (null when the server sends none).
 */
data class VerificationInitData(
    @SerializedName("level_data") val levelData: VerificationLevelData = VerificationLevelData(),
    @SerializedName("restrictions_data") val restrictionsData: KycRestrictionDataChanged? = null,
    @SerializedName("requirement_data") val requirementData: RequirementData? = null,
) {
    fun levelData(): VerificationLevelData = levelData

    /** Where the account's verification stands: its level data. */
    fun verificationState(): VerificationLevelData = levelData

    fun restrictionsData(): KycRestrictionDataChanged? = restrictionsData

    /** The identity-check requirements still asked of the user; null when the server sends none. */
    fun requirementData(): RequirementData? = requirementData

    /** The identity-check requirements asked of the user. */
    data class RequirementData(
        @SerializedName("requirements") val requirements: List<KycRequirement> = emptyList()
    ) {
        fun requirements(): List<KycRequirement> = requirements
    }
}
