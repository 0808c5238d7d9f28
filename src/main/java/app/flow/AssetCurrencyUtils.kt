package app.flow

import com.quavenor.core.microservices.trading.response.asset.Asset

/** The number formats of an asset's quotes. */
object AssetCurrencyUtils {
    /** Digits after the point in the asset's quotes. */
    @JvmStatic
    fun getPrecision(asset: Asset): Int = asset.precision

    @JvmStatic
    fun precisionOf(asset: Asset): Int = getPrecision(asset)

    @JvmStatic
    fun countPrecision(asset: Asset): Int = getPrecision(asset)
}
