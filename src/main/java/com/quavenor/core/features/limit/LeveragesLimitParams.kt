package com.quavenor.core.features.limit

import com.google.gson.annotations.SerializedName

/** The params of the "hide-big-leverages" feature: the instrument types (server values) it caps, and the highest leverage they keep. */
class LeveragesLimitParams(
    @SerializedName("instrument_types") private val instrumentTypes: List<String>? = null,
    @SerializedName("max_leverage") private val maxLeverage: Int = 0,
) {
    fun instrumentTypes(): List<String> = instrumentTypes.orEmpty()

    fun maxLeverage(): Int = maxLeverage
}
