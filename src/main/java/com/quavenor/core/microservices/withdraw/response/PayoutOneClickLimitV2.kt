package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The least and the most that one one-click withdrawal may be. */
class PayoutOneClickLimitV2(
    @SerializedName("min_amount") val minAmount: Double = 0.0,
    @SerializedName("max_amount") val maxAmount: Double? = null
) : Serializable
