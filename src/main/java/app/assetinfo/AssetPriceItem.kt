package app.assetinfo

/** The first row of the asset info screen: the asset's current [price]. */
data class AssetPriceItem(val price: Double)
