package app.dispatch

import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/**
 * Makes the candles stream of a key (asset id, candle size in seconds) for the quotes [manager]:
 * the candles the server generates ([CandleRequestFunction]), with their prices when the
 * "candle-prices" feature is on, each kept as an [Optional] (which [CandleSelector] opens).
 */
class CandleSupplierFactory(@JvmField val manager: QuotesManagerImpl, @JvmField val kind: Int) : (Pair<Int, Int>) -> Any? {

    override fun invoke(key: Pair<Int, Int>): Any? {
        val (assetId, size) = key
        return manager.features.observeEnabled("candle-prices")
            .distinctUntilChanged()
            .switchMap { enabled -> CandleRequestFunction(manager, assetId, size).invoke(enabled) as Flowable<*> }
            .map { Optional.of(it) }
    }
}
