package assets

import com.quavenor.core.microservices.trading.response.asset.Asset

/** Names of an asset as the lists show them. */
object AssetNames {
    /** The asset's name, or its ticker when it has no name. */
    @JvmStatic
    fun displayName(asset: Asset): String = asset.name.ifEmpty { asset.ticker }
}
