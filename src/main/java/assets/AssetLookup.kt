package assets

/**
 * Finds the asset [assetId] in a map of assets by id (the map the asset streams emit); an id the
 * map lacks throws, so a stream errors rather than emitting no asset.
 */
class AssetLookup(val assetId: Int) : (Any?) -> Any? {
    override fun invoke(assets: Any?): Any? =
        (assets as Map<*, *>)[assetId] ?: throw NoSuchElementException("No asset $assetId")
}
