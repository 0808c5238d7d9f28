/*
 * Gson-mapped pairing of an instrument type with a set of asset ids.
 */
package com.quavenor.asset.model.newbadge

import com.quavenor.core.data.model.InstrumentType
import com.google.gson.annotations.SerializedName as b_2

data class AssetBadgeData(
    @b_2("instrument")
    val instrument: InstrumentType,
    @b_2("asset_ids")
    val assetIds: Set<Int>,
)
