package com.quavenor.core.microservices.feed.response

import com.google.gson.annotations.SerializedName

/** The button under a feed item that opens the asset it is about. */
data class FeedButton(
    @SerializedName("asset_id")
    private val assetId: Int,
    @SerializedName("text")
    val text: String? = null,
) {
    fun getAssetId(): Int = assetId
}
