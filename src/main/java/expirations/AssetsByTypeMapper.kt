package expirations

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import instrumentfunctions.AssetResolver

/**
 * Picks the asset [assetId] out of the assets of [instrumentType] (a map by asset id); null
 * when the map has no such asset.
 */
class AssetsByTypeMapper(@JvmField val assetId: Int, @JvmField val instrumentType: InstrumentType) : AssetResolver {
    override fun invoke(assets: Any?): Any? = (assets as Map<*, *>)[assetId] as Asset?
}
