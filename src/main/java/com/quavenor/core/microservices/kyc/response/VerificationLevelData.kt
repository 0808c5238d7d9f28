package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** The account's verification level, as the KYC service sends it (and its change event). */
data class VerificationLevelData(
    @SerializedName("level") val level: Int = 0
)
