package app.assets

import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * How an asset is named on screen, and whether it can be traded now: enabled, not suspended, and
 * (when it has a schedule) within one of its trading sessions.
 */
object AssetFormatter {

    /** The asset's name, or its ticker when it has no name. */
    @JvmStatic
    fun format(asset: Asset): String = asset.name.ifBlank { asset.ticker }

    @JvmStatic
    fun displayName(asset: Asset): String = format(asset)

    @JvmStatic
    fun formatName(asset: Asset): String = format(asset)

    /** The ticker under the name; empty when it says nothing more than the name. */
    @JvmStatic
    fun formatSubname(asset: Asset): String = if (asset.ticker == format(asset)) "" else asset.ticker

    @JvmStatic
    fun title(asset: Asset): String = formatName(asset)

    @JvmStatic
    fun subtitle(asset: Asset): String = formatSubname(asset)

    /** A known asset: given, with an id. */
    @JvmStatic
    fun isValidAsset(asset: Asset?): Boolean = asset != null && asset.assetId > 0

    /** Enabled and not suspended, whatever its schedule. */
    @JvmStatic
    fun isEnabled(asset: Asset): Boolean = asset.isEnabled && !asset.isSuspended

    /** Tradable at [time] (milliseconds). */
    @JvmStatic
    fun isAvailableForTime(asset: Asset, time: Long): Boolean = asset.isEnabled(time)

    /** Tradable now. */
    @JvmStatic
    fun isAvailable(asset: Asset): Boolean = isAvailableForTime(asset, System.currentTimeMillis())
}
