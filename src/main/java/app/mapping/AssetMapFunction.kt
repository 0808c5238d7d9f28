package app.mapping

import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * Maps the assets of a stream, chosen by [kind]. Kind 4 turns the assets by id of
 * [AssetModelImpl.assetsSource] into the horizontal list's rows ([AssetModelImpl.AssetsState]).
 */
class AssetMapFunction(@JvmField val kind: Int) : MappingFunction {

    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> AssetModelImpl.AssetsState((p1 as Map<*, *>).values.map { AssetModelImpl.Entry(it as Asset) })
        else -> p1
    }
}
