package com.quavenor.tradinghistory.filter.asset

import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * The asset filter of the trading history: the chosen entries, or null when no asset filter is set
 * (every asset passes).
 */
data class AssetFilter(val assets: List<AssetFilterItem>? = null)

/** One chosen entry of the asset filter; its asset is null while it is not known. */
data class AssetFilterItem(val asset: Asset?)
