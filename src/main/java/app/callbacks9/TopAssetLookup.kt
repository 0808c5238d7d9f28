package app.callbacks9

import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import io.reactivex.functions.Function

/**
 * The (asset, kind) mapper that [AssetPricingProvider.spreadPercentFor] maps the top assets of an
 * instrument type with. Kind 2 picks the [asset]'s own entry out of the top assets, keyed by asset
 * id, as an [Optional] that is empty when the asset isn't among them.
 */
class TopAssetLookup(val asset: Any, val kind: Int) : Function<Any, Optional<TopAsset>> {

    override fun apply(value: Any): Optional<TopAsset> {
        when (kind) {
            2 -> {
                val topAssets = value as Map<*, *>
                val asset = asset as Asset
                return Optional.of(topAssets[asset.assetId] as TopAsset?)
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
