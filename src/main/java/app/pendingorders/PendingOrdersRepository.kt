/*
 * Declares the pending-order data source. Creating, updating and executing an order each yield a
 * single order response. getOrders returns a one-shot list filtered by balance and instrument
 * types. observeOrders returns a stream of individual order responses filtered the same way.
 */
package app.pendingorders

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderDirection
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderResponse
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrdersResponse
import instruments.InstrumentTypeSet
import io.reactivex.internal.operators.flowable.FlowableFilter
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap
import java.math.BigDecimal

interface PendingOrdersRepository {
    fun createOrder(
        balanceId: Long,
        instrumentType: InstrumentType,
        leverage: Int,
        direction: EllaTorOrderDirection,
        amount: BigDecimal,
        rate: BigDecimal?,
        executeAt: Long,
        expiresAt: Long,
        executionTime: Long
    ): SingleDoOnSuccess<EllaTorOrderResponse>

    /**
     * Only the amount and the optional rate can be changed; the order is found by its id.
     */
    fun updateOrder(
        orderId: String,
        amount: BigDecimal,
        rate: BigDecimal?
    ): SingleDoOnSuccess<EllaTorOrderResponse>

    fun executeOrder(orderId: String): SingleDoOnSuccess<EllaTorOrderResponse>

    fun getOrders(
        balanceId: Long,
        instrumentTypes: InstrumentTypeSet
    ): SingleMap<EllaTorOrdersResponse, EllaTorOrdersResponse>

    /**
     * Takes the instrument types as a list, whereas getOrders takes an InstrumentTypeSet.
     */
    fun observeOrders(balanceId: Long, instrumentTypes: List<InstrumentType>): FlowableFilter<EllaTorOrderResponse>
}
