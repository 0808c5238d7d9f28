package assetprecision

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/** The number of digits that amounts of an asset are written with. */
object PrecisionResolver {
    /** Used while the asset is not among the known ones. */
    const val DEFAULT_PRECISION = 2

    /**
     * The precision of the asset [assetId] in [assets] (the known assets by id); [instrumentType]
     * is the type the asset is traded as.
     */
    @JvmStatic
    fun resolve(assets: Map<*, *>, assetId: Int, instrumentType: InstrumentType): Int =
        (assets[assetId] as? Asset)?.precision ?: DEFAULT_PRECISION
}
