package app.assets

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Finds an asset among the assets known (the [find] extension, in the static form these callers use). */
object AssetFinder {

    /** The asset [assetId] of [instrumentType] in [assets], or null; with [anyType], of any instrument type. */
    @JvmStatic
    fun find(assets: Map<Long, Asset>, instrumentType: InstrumentType, assetId: Int, anyType: Boolean): Asset? =
        assets.find(instrumentType, assetId, anyType)
}
