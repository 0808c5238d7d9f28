package com.quavenor.asset.repository

import features.FeaturesProvider
import javax.inject.Provider

/**
 * Where the favourite assets are kept: the server's list ([remoteDataSource]) when the
 * "watchlist-assets" feature of [features] is on, else the device.
 */
class FavoriteAssetDataSourceProvider(
    val features: FeaturesProvider,
    val remoteDataSource: Provider<FavoriteAssetDataSource>,
)
