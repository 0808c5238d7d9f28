package xd

import b3.TpslConfig
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.order.OrderSide
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * What one TP/SL block of the deal confirmation is about ([config], the deal's [side], asset and
 * instrument type, and which limit it edits), and the limit's level that the user set, kept and
 * emitted to whoever follows it. [orderId] and [positionId] are empty unless [config] names one.
 */
class TpslStore(
    val config: TpslConfig,
    val side: OrderSide,
    val isTakeProfit: Boolean,
    val instrumentType: InstrumentType,
    val assetId: Int,
    val orderId: String,
    val positionId: String,
) {
    private val levels = BehaviorProcessor.create<Level>()

    /** The level last set; null while none is. */
    val level: Double?
        get() = levels.value?.value

    /** Keeps [value] as the block's level; null clears it. */
    fun setLevel(value: Double?) {
        levels.onNext(Level(value))
    }

    /** The level as it is set, starting with the current one when there is one. */
    fun levels(): Flowable<Level> = levels

    /** A level of the block; [value] is null when the limit is cleared. */
    data class Level(val value: Double?)
}
