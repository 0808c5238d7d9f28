package app.functions

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.tpsl.TpslViewModel

/**
 * Picks from a map of assets by id; [kind] says whose. Kind 12: the asset of the deal that the
 * [TpslViewModel] [target] edits ([Asset.EMPTY] until the assets hold it).
 */
class AssetLambdas(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(assets: Any?): Any = when (kind) {
        12 -> (assets as Map<*, *>)[(target as TpslViewModel).requireArgs().assetId] as? Asset ?: Asset.EMPTY
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
