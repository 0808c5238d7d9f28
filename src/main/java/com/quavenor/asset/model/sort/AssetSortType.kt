package com.quavenor.asset.model.sort

/** What the asset list can be sorted by. */
enum class AssetSortType {
    BY_NAME,
    BY_POPULAR_TIER,
    BY_VOLATILITY_TIER,
    BY_PROFIT,
    BY_SPOT_PROFIT,
    BY_SPREAD,
    BY_LEVERAGE,
    BY_VOLUME,
    BY_EXPIRATION,
    BY_DIFF_1D,
}
