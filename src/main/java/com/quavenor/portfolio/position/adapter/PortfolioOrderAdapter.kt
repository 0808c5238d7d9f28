package com.quavenor.portfolio.position.adapter

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.OrderKind
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import com.quavenor.core.microservices.trading.response.order.OrderStatus
import com.quavenor.core.microservices.trading.response.order.OrderType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.portfolio.position.Order

/**
 * An open order of the portfolio service wrapped for the position lists and their update events;
 * the lists read the order through [order]. As an [Order], it gives what the service's order
 * carries (ids, asset, balance, instrument type, kind, status); the figures it doesn't carry (prices,
 * amounts, times, levels) read as zero or empty, as in [PortfolioPositionAdapter].
 */
class PortfolioOrderAdapter(val order: PortfolioOrder) : Order {
    val userId: Long
        get() = order.userId

    val balanceId: Long
        get() = order.userBalanceId

    override fun getId(): String = order.id

    override fun numericId(): Long = order.rawEvent.id

    override fun createTime(): Long = 0L

    override fun positionId(): Long = 0L

    override fun getBalance(): Long = order.userBalanceId

    override fun getInstrumentType(): InstrumentType = order.instrumentType

    override fun getInstrumentId(): String = ""

    override fun getAssetId(): Int = order.activeId.toInt()

    /**
     * The type the trading service gave the order; without one, a deferred order waits for its price (a limit order) and
     * any other is a market order.
     */
    override fun getType(): OrderType = order.rawEvent.type ?: if (order.kind == OrderKind.DEFERRED) OrderType.LIMIT else OrderType.MARKET

    override fun getStatus(): OrderStatus = order.status

    override fun getRejectStatus(): String = ""

    override fun isCall(): Boolean = true

    /** Filled, cancelled, rejected and expired orders are done. */
    override fun isClosed(): Boolean =
        order.status == OrderStatus.FILLED || order.status == OrderStatus.CANCELED ||
            order.status == OrderStatus.REJECTED || order.status == OrderStatus.EXPIRED

    override fun leverage(): Int = 1

    override fun getCount(): Double = 0.0

    override fun getPrice(): Double = 0.0

    override fun getInvestment(): Double = 0.0

    override fun getStopLossAmount(): Double = 0.0

    override fun stopLoss(): Double? = null

    override fun takeProfit(): Double? = null

    override fun getTrailingStopDistance(): Double = 0.0

    override fun getStopLossKind(): TPSLKind = TPSLKind.PRICE

    override fun expirationTypeValue(): Long = 0L

    override fun getDuration(): Long = 0L

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(order.userId)
        dest.writeLong(order.userBalanceId)
        dest.writeString(order.instrumentType.name)
        dest.writeString(order.kind?.name)
        dest.writeLong(order.rawEvent.id)
        dest.writeString(order.status.name)
        dest.writeLong(order.index)
        dest.writeLong(order.activeId)
    }

    /** Same service order (and update) means the same adapter. */
    override fun equals(other: Any?): Boolean = other is PortfolioOrderAdapter && other.order == order

    override fun hashCode(): Int = order.hashCode()

    override fun toString(): String = "PortfolioOrderAdapter(order=$order)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioOrderAdapter> = object : Parcelable.Creator<PortfolioOrderAdapter> {
            override fun createFromParcel(source: Parcel): PortfolioOrderAdapter {
                val userId = source.readLong()
                val balanceId = source.readLong()
                val type = InstrumentType.valueOf(source.readString()!!)
                val kind = source.readString()?.let { OrderKind.valueOf(it) }
                val id = source.readLong()
                val status = OrderStatus.valueOf(source.readString()!!)
                val index = source.readLong()
                val activeId = source.readLong()
                return PortfolioOrderAdapter(PortfolioOrder(userId, balanceId, type, kind, PortfolioOrder.RawEvent(id), status, index, activeId))
            }

            override fun newArray(size: Int): Array<PortfolioOrderAdapter?> = arrayOfNulls(size)
        }
    }
}
