package app.filters

import com.quavenor.core.data.model.AssetType
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * Keeps, of a list of assets, those whose asset type is one of [assetTypes], in their order;
 * [kind] only tags the call site.
 */
class AssetTypeFilter(@JvmField val assetTypes: List<AssetType>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(assets: Any?): Any? =
        (assets as List<*>).filter { (it as Asset).assetType in assetTypes }
}
