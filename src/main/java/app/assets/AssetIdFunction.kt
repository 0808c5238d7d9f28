package app.assets

/** Picks the asset of [assetId] out of a map of the assets by id; null when the map has none. */
class AssetIdFunction(val assetId: Int) : (Any?) -> Any? {
    override fun invoke(assets: Any?): Any? = (assets as Map<*, *>)[assetId]
}
