package com.quavenor.assets.horizontal.model.assetcategory

import com.quavenor.asset.model.AssetCategoryType

/** A tab of the asset list: its [type], and the categories shown under it ([subcategories]). */
data class AssetCategory(
    val id: String,
    val type: AssetCategoryType,
    val subcategories: List<AssetCategory> = emptyList(),
)
