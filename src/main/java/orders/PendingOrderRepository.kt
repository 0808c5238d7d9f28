package orders

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderDirection
import io.reactivex.Completable
import java.math.BigDecimal

/**
 * Pending option orders as the order settings popup sends them: one call creates an order on a
 * balance, the other changes the amount and fee of an order already placed.
 */
interface PendingOrderRepository {
    fun create(
        balanceId: Long,
        instrumentType: InstrumentType,
        assetId: Int,
        direction: EllaTorOrderDirection,
        amount: BigDecimal,
        fee: BigDecimal?,
        quote: Double?,
        expiration: Long,
        period: Long,
    ): Completable

    fun updateOrder(orderId: Long, amount: BigDecimal, fee: BigDecimal?): Completable
}
