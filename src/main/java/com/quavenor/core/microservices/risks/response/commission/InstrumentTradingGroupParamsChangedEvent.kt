package com.quavenor.core.microservices.risks.response.commission

import com.google.gson.annotations.SerializedName

/** Tells that the trading group params (the commission) of the asset [assetId] changed: the new [params]. */
class InstrumentTradingGroupParamsChangedEvent(
    @SerializedName("active_id") val assetId: Int = 0,
    @SerializedName("params") private val params: CommissionItem? = null,
) {
    /** The new params; empty ones (all zero) when none came. */
    fun params(): CommissionItem = params ?: CommissionItem(assetId)
}
