package com.quavenor.asset.model

import com.google.gson.annotations.SerializedName
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.core.data.model.ExpirationType

/** The expiration the user picked for the assets of [assetParams]; none picked is [ExpirationType.INF]. */
data class AssetExpiration(
    @SerializedName("params")
    val assetParams: AssetParams,
    @SerializedName("expiration")
    val expirationType: ExpirationType = ExpirationType.INF,
) {
    /** The same params, under the name the preferences code uses. */
    val asset: AssetParams
        get() = assetParams
}
