package app.functions9

import io.reactivex.Maybe

/**
 * Looks up the asset [assetId] in a map of assets by id (the map the asset streams emit): the
 * asset, or nothing when the map lacks it. [kind] 0 is the only one built.
 */
class AssetLookup(val assetId: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(assets: Any?): Any? {
        val asset = (assets as Map<*, *>)[assetId]
        return if (asset != null) Maybe.just(asset) else Maybe.empty<Any>()
    }
}
