package assets

import com.quavenor.core.microservices.trading.response.asset.Asset

/** Checks of what an asset offers. */
object AssetChecks {
    /**
     * True when the asset's options are bought for an expiration: every option type but the
     * trailing one, which runs without one.
     */
    @JvmStatic
    fun supportsExpirations(asset: Asset): Boolean {
        val type = asset.instrumentType
        return type.isOption() && !type.isTrailing()
    }
}
