package swap

import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Keeps the swaps of margin assets, per asset and expiration period,
 * and emits them to those who observe that asset.
 */
class SwapRepository {

    private data class Key(val assetId: Int, val expirationPeriod: Long)

    private val swaps = BehaviorProcessor.createDefault(emptyMap<Key, SwapUiData>())

    /**
     * The swap of [asset] at [expirationPeriod], now and on each change; nothing until one is
     * kept. [leverage], [amount] and [isBuy] describe the deal it is shown for; the kept swap is
     * the same for every deal on the asset.
     */
    fun observeSwapData(
        asset: Asset,
        leverage: Int,
        amount: Double,
        isBuy: Boolean,
        expirationPeriod: Long,
    ): Flowable<SwapUiData> {
        val key = Key(asset.assetId, expirationPeriod)
        return swaps.filter { it.containsKey(key) }
            .map { it.getValue(key) }
            .distinctUntilChanged()
    }
}
