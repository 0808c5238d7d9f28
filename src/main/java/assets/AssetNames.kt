package assets

import com.quavenor.core.microservices.trading.response.asset.Asset

/** Names of an asset as the lists show them. */
object AssetNames {
    /** The asset's name, or its ticker when it has no name. */
    @JvmStatic
    fun displayName(asset: Asset): String = asset.name.ifEmpty { asset.ticker }

    /** The same as [displayName]. */
    @JvmStatic
    fun getName(asset: Asset): String = displayName(asset)

    /** The asset's short name: its ticker, or its name when it has no ticker. */
    @JvmStatic
    fun shortName(asset: Asset): String = asset.ticker.ifEmpty { asset.name }

    /** The asset's full name: its name, or its ticker when it has no name. */
    @JvmStatic
    fun fullName(asset: Asset): String = displayName(asset)
}
