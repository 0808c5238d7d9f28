package com.quavenor.core.microservices.risks.response.commission

import com.google.gson.annotations.SerializedName

/** The spot profit of one asset: the [value] that overrides the asset's spread. */
data class SpotProfitItem(@SerializedName("asset_id") val assetId: Int, val value: Int)
