package app.dispatch

import com.quavenor.core.util.Optional

/** The entry of the asset [assetId] (its id and the asset) in a map of assets by id; empty when the map lacks it. */
class AssetEntryFunction(val assetId: Int) : (Any?) -> Any? {
    override fun invoke(assets: Any?): Any? =
        Optional.of((assets as Map<*, *>).entries.firstOrNull { it.key == assetId })
}
