package xd

import b3.TpslConfig
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.order.OrderSide

/**
 * What one TP/SL block of the deal confirmation is about ([config], the deal's [side], asset and
 * instrument type, and which limit it edits). [orderId] and [positionId] are empty unless [config]
 * names one.
 */
class TpslStore(
    val config: TpslConfig,
    val side: OrderSide,
    val isTakeProfit: Boolean,
    val instrumentType: InstrumentType,
    val assetId: Int,
    val orderId: String,
    val positionId: String,
)
