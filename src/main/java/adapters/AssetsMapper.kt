package adapters

import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * Turns the assets of a balance (a collection, or a map by id) into the rows of the asset list, in
 * the order given; [kind] tags the call site.
 */
class AssetsMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(assets: Any?): Any? {
        val values: Collection<*> = when (assets) {
            is Map<*, *> -> assets.values
            is Collection<*> -> assets
            else -> emptyList<Any>()
        }
        return values.filterIsInstance<Asset>().map { AssetModelImpl.Entry(it) }
    }
}
