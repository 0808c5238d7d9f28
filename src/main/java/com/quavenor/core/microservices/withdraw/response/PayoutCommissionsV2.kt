package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The commission a payout method takes: a [percent] of the amount plus a [fixed] part. */
class PayoutCommissionsV2(
    @SerializedName("percent") val percent: Double = 0.0,
    @SerializedName("fixed") val fixed: Double = 0.0
) : Serializable
