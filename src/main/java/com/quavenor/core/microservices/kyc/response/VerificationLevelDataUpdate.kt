package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** The KYC service's event that the account's verification [level] changed. */
class VerificationLevelDataUpdate(
    @SerializedName("level") val level: Int = 0,
)
