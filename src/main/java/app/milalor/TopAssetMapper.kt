/*
 * Runs one of two callbacks chosen by kind, with value as an extra input. Kind 0 turns a TopAsset
 * into a MOST_POPULAR PopularAssetItem by looking it up by instrument type and asset id. It
 * returns null when the asset is missing or is not available at time value. Any other kind handles
 * an unlink failure: it removes value from the view model's pending card ids and logs the error.
 */
package app.milalor

import app.assets.AssetFormatter
import app.logging.Logger
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.deposit.dark.methods.MethodsDarkViewModel
import com.quavenor.fragment.tradingtoday.PopularType

// kind picks which of the bundled callbacks runs on the target
class TopAssetMapper(private val target: Any, private val kind: Int, private val value: Long) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val topAsset = arg as TopAsset
            @Suppress("UNCHECKED_CAST")
            val assets = target as Map<InstrumentType, Map<Any, Asset>>
            val asset = assets[topAsset.instrumentType]?.get(topAsset.assetId)
            if (asset != null && AssetFormatter.isAvailableForTime(asset, value)) {
                PopularAssetItem(PopularType.MOST_POPULAR, asset, topAsset.value)
            } else {
                null
            }
        }
        else -> {
            val error = arg as Throwable
            (target as MethodsDarkViewModel).pendingCardIds.remove(value)
            Logger.error(MethodsDarkViewModel.TAG, "unlinked Card with an error", error)
            Unit
        }
    }
}
