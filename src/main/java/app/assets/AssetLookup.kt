package app.assets

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Finds an asset in a map of assets by id that a state keeps untyped; see [AssetFinder]. */
object AssetLookup {
    @Suppress("UNCHECKED_CAST")
    fun find(assets: Map<*, *>, instrumentType: InstrumentType, assetId: Int, anyType: Boolean): Asset? =
        AssetFinder.find(assets as Map<Long, Asset>, instrumentType, assetId, anyType)
}
