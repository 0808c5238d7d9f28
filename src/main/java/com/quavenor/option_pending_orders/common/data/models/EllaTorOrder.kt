package com.quavenor.option_pending_orders.common.data.models

import com.quavenor.core.data.model.InstrumentType
import java.math.BigDecimal

/**
 * A pending option order: it opens an option of [instrumentType] in [direction] for
 * [depositAmount] at [executeAt] (optionally only at [upRate]), is dropped at [expiredAt], and the
 * option lasts [executionTime]; times in milliseconds.
 */
data class EllaTorOrder(
    val id: String,
    val userId: Long,
    val balanceId: Long,
    val instrumentType: InstrumentType,
    val leverage: Int,
    val status: EllaTorOrderStatus,
    val errorCode: Int?,
    val errorMessage: String?,
    val direction: EllaTorOrderDirection,
    val depositAmount: BigDecimal,
    val upRate: BigDecimal?,
    val executeAt: Long,
    val expiredAt: Long,
    val executionTime: Long,
    val orderCreated: Long,
    /** The asset ("active") the option is opened on. */
    val activeId: Long = 0L,
) {
    /** When the order opens its option: the same as [executeAt]. */
    val openAt: Long get() = executeAt

    /** When the order is dropped: the same as [expiredAt]. */
    val expireAt: Long get() = expiredAt

    /** How long the option lasts: the same as [executionTime]. */
    val expirationPeriod: Long get() = executionTime

    /** The least profit rate the order opens at: the same as [upRate]. */
    val minProfit: BigDecimal? get() = upRate
}

/** Where a pending order is: waiting for its time, or executed. */
enum class EllaTorOrderStatus {
    QUEUED,
    EXECUTED,
}

/** Which way the option of a pending order goes. */
enum class EllaTorOrderDirection {
    CALL,
    PUT,
    UNKNOWN,
}

/** The answer about one pending order. */
data class EllaTorOrderResponse(val order: EllaTorOrder) {
    /** The same as [order]. */
    fun order(): EllaTorOrder = order
}

/** The answer with the pending orders asked for. */
data class EllaTorOrdersResponse(val orders: List<EllaTorOrder>)
