package com.quavenor.asset.repository.favorite

/** The user's favourite assets as kept in the settings: their ids, none by default. */
data class FavoriteAssetConfig(val assetIds: List<Int> = emptyList()) {
    /** The favourite asset ids, in the order kept. */
    fun entries(): List<Int> = assetIds
}
