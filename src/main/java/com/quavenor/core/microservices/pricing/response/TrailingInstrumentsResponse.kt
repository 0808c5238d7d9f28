package com.quavenor.core.microservices.pricing.response

import com.google.gson.annotations.SerializedName

/**
 * The trailing-options service's list of an asset's instruments ("get-instruments-list" and the
 * "instrument-generated" event).
 */
data class TrailingInstrumentsResponse(
    @SerializedName("instruments") val instruments: List<OptionInstrument> = emptyList(),
) {
    /** The same as [instruments], for the callers that read it as a call. */
    fun instruments(): List<OptionInstrument> = instruments
}
