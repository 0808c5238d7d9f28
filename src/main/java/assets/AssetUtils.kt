package assets

import com.quavenor.core.microservices.trading.response.asset.Asset

object AssetUtils {
    /** The asset's price precision; null when no asset is known. */
    @JvmStatic
    fun precisionOf(asset: Asset?): Int? = asset?.getPrecision()
}
