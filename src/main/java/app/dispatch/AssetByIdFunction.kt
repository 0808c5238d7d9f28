package app.dispatch

import com.quavenor.core.util.Optional

/** The asset [assetId] of a map of assets by id; empty when the map lacks it. */
class AssetByIdFunction(val assetId: Int) : (Any?) -> Any? {
    override fun invoke(assets: Any?): Any? = Optional.of((assets as Map<*, *>)[assetId])
}
