/*
 * Keeps pending orders in memory and behaves like a remote service. Each write builds or copies an
 * order and emits it after a two-second delay. On success the order is swapped into the shared
 * list and pushed to a processor. getOrders filters a snapshot of the list taken at call time,
 * while observeOrders filters the processor's stream. The list changes only when a returned Single
 * is subscribed, because the update runs in doOnSuccess.
 */
package app.pendingorders

import balance.BalanceMediator
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderDirection
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderResponse
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderStatus
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrdersResponse
import instruments.InstrumentTypeSet
import io.reactivex.internal.operators.flowable.FlowableFilter
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Single
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class PendingOrdersRepositoryImpl : PendingOrdersRepository {

    // Sample orders are only seeded when the dev toggle is on
    @JvmField
    val orders: AtomicReference<List<EllaTorOrder>> = AtomicReference(
        if (CoreServices.features().isEnabled("dev-pending-orders-options")) {
            // Precondition when the toggle is on: a current balance must exist, since the !! below
            // throws otherwise while the repository is being constructed.
            val now = System.currentTimeMillis()
            val userId = CoreServices.account().getUserId()
            val data = BalanceMediator.balances.currentBalance()
            val balanceId = data!!.balance.getId()
            // The two samples get ids now+1 and now+2, so they differ. The first executes in 10
            // minutes and expires in 15; the second does both a day later. Their creation times
            // lie 1 d 1 h 1 min and 2 d 2 h 2 min in the past.
            listOf(
                EllaTorOrder(
                    id = (now + 1).toString(),
                    userId = userId,
                    balanceId = balanceId,
                    instrumentType = InstrumentType.BINARY_INSTRUMENT,
                    leverage = 1,
                    status = EllaTorOrderStatus.QUEUED,
                    errorCode = null,
                    errorMessage = null,
                    direction = EllaTorOrderDirection.CALL,
                    depositAmount = BigDecimal.valueOf(138.86),
                    upRate = BigDecimal.valueOf(10.00),
                    executeAt = now + TimeUnit.MINUTES.toMillis(10),
                    expiredAt = now + TimeUnit.MINUTES.toMillis(15),
                    executionTime = TimeUnit.MINUTES.toMillis(1),
                    orderCreated = now - TimeUnit.DAYS.toMillis(1) - TimeUnit.HOURS.toMillis(1) - TimeUnit.MINUTES.toMillis(1)
                ),
                EllaTorOrder(
                    id = (now + 2).toString(),
                    userId = userId,
                    balanceId = balanceId,
                    instrumentType = InstrumentType.DIGITAL_INSTRUMENT,
                    leverage = 1,
                    status = EllaTorOrderStatus.QUEUED,
                    errorCode = null,
                    errorMessage = null,
                    direction = EllaTorOrderDirection.PUT,
                    depositAmount = BigDecimal.valueOf(138.86),
                    upRate = null,
                    executeAt = now + TimeUnit.DAYS.toMillis(1) + TimeUnit.MINUTES.toMillis(10),
                    expiredAt = now + TimeUnit.DAYS.toMillis(1) + TimeUnit.MINUTES.toMillis(15),
                    executionTime = TimeUnit.MINUTES.toMillis(15),
                    orderCreated = now - TimeUnit.DAYS.toMillis(2) - TimeUnit.HOURS.toMillis(2) - TimeUnit.MINUTES.toMillis(2)
                )
            )
        } else {
            // With the toggle off the repository starts empty and fills only through submitted
            // orders.
            listOf()
        }
    )
    @JvmField
    val ordersProcessor: IQBehaviorProcessor<EllaTorOrderResponse> = IQBehaviorProcessor.create()

    private val lastOrderId = AtomicLong(0L)

    private fun nextOrderId(): String {
        val now = System.currentTimeMillis()
        // An id is the current time in milliseconds, or the last id plus one if the time is not
        // larger. Example: two calls within millisecond 1000 give 1000, then 1001. The atomic
        // update keeps ids strictly increasing across threads.
        return lastOrderId.updateAndGet { maxOf(now, it + 1) }.toString()
    }

    @Suppress("LongParameterList")
    override fun createOrder(
        balanceId: Long,
        instrumentType: InstrumentType,
        leverage: Int,
        direction: EllaTorOrderDirection,
        amount: BigDecimal,
        rate: BigDecimal?,
        executeAt: Long,
        expiresAt: Long,
        executionTime: Long
    ): SingleDoOnSuccess<EllaTorOrderResponse> {
        // New orders always start as QUEUED with no error, stamped with the creation time.
        val order = EllaTorOrder(
            id = nextOrderId(),
            userId = CoreServices.account().getUserId(),
            balanceId = balanceId,
            instrumentType = instrumentType,
            leverage = leverage,
            status = EllaTorOrderStatus.QUEUED,
            errorCode = null,
            errorMessage = null,
            direction = direction,
            depositAmount = amount,
            upRate = rate,
            executeAt = executeAt,
            expiredAt = expiresAt,
            executionTime = executionTime,
            orderCreated = System.currentTimeMillis()
        )
        return submitOrder(order)
    }

    override fun updateOrder(
        orderId: String,
        amount: BigDecimal,
        rate: BigDecimal?
    ): SingleDoOnSuccess<EllaTorOrderResponse> {
        // The lookup uses the current snapshot. An unknown id gives null, which submitOrder turns
        // into an IllegalArgumentException error. All fields except amount and rate are kept.
        val order = orders.get().find { it.id == orderId }
        return submitOrder(order?.copy(depositAmount = amount, upRate = rate))
    }

    override fun executeOrder(orderId: String): SingleDoOnSuccess<EllaTorOrderResponse> {
        val order = orders.get().find { it.id == orderId }
        // The executed order stays in the list, now with EXECUTED status.
        return submitOrder(order?.copy(status = EllaTorOrderStatus.EXECUTED))
    }

    override fun getOrders(
        balanceId: Long,
        instrumentTypes: InstrumentTypeSet
    ): SingleMap<EllaTorOrdersResponse, EllaTorOrdersResponse> {
        // The list is read when getOrders is called, not when the Single is subscribed, so later
        // writes are not seen by it.
        val result = orders.get()
        val subscribed = Single.just(EllaTorOrdersResponse(result)).subscribeOn(RxSchedulers.background)
        val filter = PendingOrdersFilterFunction(
            balanceId = balanceId,
            instrumentTypes = instrumentTypes
        )
        return SingleMap(subscribed, filter::invoke)
    }

    /** The same as [getOrders], for the instrument types given as a list. */
    fun getPendingOrders(balanceId: Long, instrumentTypes: List<InstrumentType>): SingleMap<EllaTorOrdersResponse, EllaTorOrdersResponse> =
        getOrders(balanceId, InstrumentTypeSet(instrumentTypes.toSet()))

    override fun observeOrders(
        balanceId: Long,
        instrumentTypes: List<InstrumentType>
    ): FlowableFilter<EllaTorOrderResponse> {
        val check = PendingOrderCheckFunction(
            balanceId,
            instrumentTypes
        )
        // observeOn moves the filtering and delivery of each event onto the background scheduler.
        return ordersProcessor.observeOn(RxSchedulers.background).filter(check::invoke) as FlowableFilter<EllaTorOrderResponse>
    }

    fun submitOrder(order: EllaTorOrder?): SingleDoOnSuccess<EllaTorOrderResponse> {
        // A null order becomes an error. Since Single.delay does not delay errors by default, it
        // arrives without the two-second wait and skips doOnSuccess.
        val response: Single<EllaTorOrderResponse> = if (order != null) {
            Single.just(EllaTorOrderResponse(order))
        } else {
            Single.error(IllegalArgumentException("Order is null"))
        }
        // doOnSuccess sits after delay, so the list and processor change about two seconds after
        // subscription, on the delay's scheduler.
        return response
            .subscribeOn(RxSchedulers.background)
            .delay(2L, TimeUnit.SECONDS)
            .doOnSuccess(::onNextOrderEvent) as SingleDoOnSuccess<EllaTorOrderResponse>
    }

    private fun onNextOrderEvent(event: EllaTorOrderResponse) {
        // Replacing by id means updates and executions overwrite the stored order, while new ids
        // are prepended, so the newest orders come first.
        orders.updateAndGet(PendingOrderReplacer(event.order))
        // The list is updated before the event is emitted, so an observer that calls getOrders on
        // receiving it sees the new order.
        ordersProcessor.onNext(event)
    }
}
