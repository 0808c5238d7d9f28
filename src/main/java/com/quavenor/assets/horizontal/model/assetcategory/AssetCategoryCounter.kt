package com.quavenor.assets.horizontal.model.assetcategory

/** How many assets a category shows ([count]) and whether any of them is open now ([hasOpen]). */
data class AssetCategoryCounter(val count: Int, val hasOpen: Boolean)
