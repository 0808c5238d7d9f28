package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** The account's verification state when the KYC screens start: its level. */
data class VerificationInitData(
    @SerializedName("level_data") val levelData: VerificationLevelData = VerificationLevelData()
) {
    fun levelData(): VerificationLevelData = levelData
}
