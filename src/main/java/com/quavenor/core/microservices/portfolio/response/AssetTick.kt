package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/** The latest quote of an asset in the portfolio: bid and ask, and the blitz option's bid and ask. */
data class AssetTick(
    @SerializedName("bid") val bid: Double = 0.0,
    @SerializedName("ask") val ask: Double = 0.0,
    @SerializedName("blitz_bid") val blitzBid: Double = 0.0,
    @SerializedName("blitz_ask") val blitzAsk: Double = 0.0,
)
