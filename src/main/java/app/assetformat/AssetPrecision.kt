package app.assetformat

import com.quavenor.core.microservices.trading.response.asset.Asset

/** The number of digits an asset's prices are shown with. */
object AssetPrecision {

    /** Digits shown when the asset is not known. */
    const val DEFAULT = 6

    /** [asset]'s precision, or [DEFAULT] when there is no asset. */
    @JvmStatic
    fun of(asset: Asset?): Int = asset?.precision ?: DEFAULT
}
