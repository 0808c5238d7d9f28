package fallbacks

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.closed.ClosedViewModel

/** The closed-asset card's state after its quotes failed: [asset], its phase unknown. [kind] tags the call site. */
class ClosedStateFallback(@JvmField val asset: Asset, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Throwable, ClosedViewModel.State> {

    override fun apply(error: Throwable): ClosedViewModel.State = ClosedViewModel.AssetState(asset, null)
}
