package com.quavenor.core.microservices.trading.response.overnight

import com.google.gson.annotations.SerializedName

/** The overnight fee history of a marginal position, wrapped in an object: its [items]. */
class OvernightHistoryResult(
    @SerializedName("items") val items: List<OvernightHistory> = emptyList(),
)
