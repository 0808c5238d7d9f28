package com.quavenor.core.microservices.pricing.response

import com.google.gson.annotations.SerializedName

/** The pricing service's answer to "get-instruments": the option instruments of an asset. */
data class OptionInstrumentsResponse(
    @SerializedName("instruments") val instruments: List<OptionInstrument> = emptyList(),
)
