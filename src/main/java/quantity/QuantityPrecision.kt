package quantity

import com.quavenor.core.microservices.trading.response.asset.Asset

/** The number of decimals a quantity of an asset is written with. */
object QuantityPrecision {
    /** The decimals of quantities of [asset]: those of its minor units. */
    @JvmStatic
    fun forAsset(asset: Asset): Int = asset.minorUnits
}
