package com.quavenor.core.microservices.useractivity

import com.google.gson.annotations.SerializedName

/** The user's trading volume, as the "get-trading-volume" request answers it. */
class TradingVolume(
    @SerializedName("amount") val amount: Double? = null,
)
