package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.billing.response.deposit.ProcessingTime
import java.io.Serializable

/** How long a payout with a method takes, from [min] to [max]; a bound is null when not known. */
class PayoutProcessingTimeV2(
    @SerializedName("min") val min: ProcessingTime? = null,
    @SerializedName("max") val max: ProcessingTime? = null
) : Serializable
