package assets

import auth.ChartData
import com.quavenor.core.microservices.trading.response.asset.Asset
import features.FeaturesProvider

/** The names of an asset as the screens show them, and whether it can be traded at a time. */
object AssetFormatter {

    /** The asset's name, or its ticker when it has none. */
    @JvmStatic
    fun getName(asset: Asset): String = asset.name.ifEmpty { asset.ticker }

    @JvmStatic
    fun displayName(asset: Asset): String = getName(asset)

    @JvmStatic
    fun format(asset: Asset): String = getName(asset)

    @JvmStatic
    fun title(asset: Asset): String = getName(asset)

    /** The ticker under the name; empty when it is the name itself. */
    @JvmStatic
    fun subtitle(asset: Asset): String = if (asset.name.isEmpty()) "" else asset.ticker

    @JvmStatic
    fun formatName(asset: Asset): String = getName(asset)

    @JvmStatic
    fun formatTitle(asset: Asset): String = getName(asset)

    @JvmStatic
    fun getTicker(asset: Asset): String = asset.ticker

    /** Digits after the point of the asset's prices; without an asset, an asset's default. */
    @JvmStatic
    fun minorUnitsOf(asset: Asset?): Int = asset?.minorUnits ?: DEFAULT_MINOR_UNITS

    private const val DEFAULT_MINOR_UNITS = 6

    /** Digits after the point of the asset's prices. */
    @JvmStatic
    fun getPrecision(asset: Asset): Int = asset.precision

    /** Whether the asset is traded at [time] (ms) and not suspended. */
    @JvmStatic
    fun isOpened(asset: Asset, time: Long): Boolean = !asset.isSuspended && asset.isEnabled(time)

    @JvmStatic
    fun isAssetOpen(asset: Asset, time: Long): Boolean = isOpened(asset, time)

    /** Whether the asset is traded at [time] (ms) and not suspended. */
    @JvmStatic
    fun isAvailable(asset: Asset, time: Long): Boolean = isOpened(asset, time)

    /** Whether the asset is traded now, by the server's clock. */
    @JvmStatic
    fun isAvailable(asset: Asset, features: FeaturesProvider, timeManager: ChartData): Boolean =
        isOpened(asset, timeManager.getStartTime())
}
