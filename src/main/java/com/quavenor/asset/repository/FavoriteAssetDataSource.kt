package com.quavenor.asset.repository

import com.quavenor.core.data.model.InstrumentType

/** Where the user's favorite assets are kept: marks an asset of an instrument type as one or not. */
interface FavoriteAssetDataSource {
    fun setFavorite(assetId: Int, instrumentType: InstrumentType, favorite: Boolean)
}
