package bindings

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.swap.history.SwapHistoryPositionViewModel
import io.reactivex.Maybe

/**
 * Picks the asset of [target]'s position from a map of assets by id: a Maybe of it, empty while
 * the map has no asset under the position's asset id. [kind] only named the caller's case.
 */
class AssetDataLoader(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val assetId = (target as SwapHistoryPositionViewModel).position.assetId
        val asset = (p1 as Map<*, *>)[assetId] as Asset?
        return if (asset != null) Maybe.just(asset) else Maybe.empty<Asset>()
    }
}
