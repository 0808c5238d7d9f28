package com.quavenor.core.microservices.risks.response.commission

import com.google.gson.annotations.SerializedName

/** The answer of get-trading-group-params: the commission params of each asset, and the spot profit items. */
class CommissionsResponse(
    @SerializedName("items") private val items: List<CommissionItem>? = null,
    @SerializedName("spot_profit_items") private val spotProfitItems: List<SpotProfitItem>? = null,
) {
    /** The assets' commission params; empty when none came. */
    fun items(): List<CommissionItem> = items.orEmpty()

    /** The same as [items]. */
    val commissions: List<CommissionItem> get() = items()

    /** The spot profit items; null when none came. */
    fun getSpotProfitItems(): List<SpotProfitItem>? = spotProfitItems
}
