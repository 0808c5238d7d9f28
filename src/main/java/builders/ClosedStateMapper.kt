package builders

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.closed.ClosedViewModel

/**
 * Turns each new candle time of [asset]'s quotes into the closed-asset card's state: the asset,
 * with no phase (the candles don't carry it). [kind] tags the call site.
 */
class ClosedStateMapper(@JvmField val asset: Asset, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any?, ClosedViewModel.State> {

    override fun apply(time: Any?): ClosedViewModel.State = ClosedViewModel.AssetState(asset, null)
}
