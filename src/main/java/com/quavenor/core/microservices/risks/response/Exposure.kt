package com.quavenor.core.microservices.risks.response

import com.google.gson.annotations.SerializedName

/** The exposure of a deal as the risks service works it out: the amount put at risk ([value]). */
data class Exposure(
    @SerializedName("value") val value: Double,
)
