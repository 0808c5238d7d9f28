package com.quavenor.core.microservices.feed.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.AssetType

/** The button under a feed item that opens the asset it is about, of the market [assetType] (null when not given). */
data class FeedButton(
    @SerializedName("asset_id")
    private val assetId: Int,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("asset_type")
    val assetType: AssetType? = null,
) {
    fun getAssetId(): Int = assetId
}
