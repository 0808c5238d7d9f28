package swap

import com.quavenor.core.microservices.trading.response.asset.Asset
import java.util.concurrent.Callable

/**
 * The swap shown for [asset] when it is not a margin asset. [kind] 0, the only one used: such
 * assets are not held overnight, so their swap is empty.
 */
class SwapDataLoader(val asset: Asset, val kind: Int) : Callable<SwapUiData> {
    override fun call(): SwapUiData = SwapUiData()
}
