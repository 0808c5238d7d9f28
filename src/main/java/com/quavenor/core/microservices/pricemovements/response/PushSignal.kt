package com.quavenor.core.microservices.pricemovements.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.AssetType

/** A price movement signal pushed by the server, with the market of its asset. */
class PushSignal(
    @SerializedName("signal") private val signal: Signal,
    @SerializedName("asset_type") private val assetType: AssetType,
) {
    fun getSignal(): Signal = signal

    fun getAssetType(): AssetType = assetType
}
