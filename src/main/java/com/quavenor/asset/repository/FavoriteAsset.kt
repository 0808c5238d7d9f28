package com.quavenor.asset.repository

/** One favourite asset of the user, by its asset id; equal ids are the same favourite. */
data class FavoriteAsset(val assetId: Int)
