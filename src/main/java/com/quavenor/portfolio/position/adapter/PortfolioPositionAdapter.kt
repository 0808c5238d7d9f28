package com.quavenor.portfolio.position.adapter

import com.quavenor.core.data.model.Direction
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.CurrencyConversionModel
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.position.CloseReason
import com.quavenor.portfolio.position.Position
import kotlinx.parcelize.Parcelize

/**
 * An open position of the portfolio service seen as a [Position] by the position lists and their
 * update events. The service's position carries its id, version, asset, instrument type, status,
 * count, margin, investment, amount, currency and custodial fee: the figures it doesn't carry (other amounts, prices, times, orders)
 * read as zero or empty. It is parcelable, so that a screen can be given it as its argument.
 */
@Parcelize
class PortfolioPositionAdapter(val position: PortfolioPosition) : Position, android.os.Parcelable {

    override val id: String get() = position.id

    /** The numeric id when the service's id is a number, else 0. */
    override fun getPositionId(): Long = position.id.toLongOrNull() ?: 0L

    override fun externalId(): Long = getPositionId()

    override fun getBalanceId(): Long = 0L

    override fun getInstrumentType(): InstrumentType = position.instrumentType

    override fun getInstrumentId(): String = ""

    override fun getAssetId(): Int = position.activeId.toInt()

    override fun getBetId(): Long = 0L

    override fun isBuy(): Boolean = true

    override fun isClosed(): Boolean = position.status == PortfolioPosition.Status.CLOSED

    override fun closeTime(): Long = 0L

    /** None while the position is open; a closed one gives no reason the service named. */
    override fun getCloseReason(): CloseReason? = null

    override fun closeReasonCode(): String = ""

    override fun isOvernight(): Boolean = false

    override fun isRolloverAvailable(): Boolean = false

    override fun isIsolated(): Boolean = false

    override fun leverage(): Int = 1

    override fun getCount(): Double = position.count

    override fun getInvestment(): Double = position.invest

    override fun getAmount(): Double = position.amount

    override fun getCurrency(): String = position.currency.orEmpty()

    override fun getOpenAmount(): Double = 0.0

    override fun getOpenAmountCurrency(): String = ""

    override fun currencyConversionModel(): CurrencyConversionModel = CurrencyConversionModel.NONE

    override fun spentAmount(): Double = 0.0

    override fun currentAmount(): Double = 0.0

    override fun getPnl(): Double = 0.0

    override fun getPnlNet(): Double = 0.0

    override fun realizedPnl(): Double = 0.0

    override fun profit(): Double = 0.0

    override fun commission(): Double = 0.0

    override fun fee(): Double = 0.0

    override fun overnightFee(): Double = 0.0

    override fun margin(): Double = position.margin

    override fun shortPayout(): Double = 0.0

    override fun openPrice(): Double = 0.0

    override fun getFormattedOpenQuote(): String = ""

    override fun getCurrentPrice(): Double = 0.0

    override fun closePrice(): Double = 0.0

    override fun getOpenTime(): Long = 0L

    override fun duration(): Long = 0L

    override fun getExpirationTime(): Long = 0L

    override fun getExpirationPeriod(): Long = 0L

    override fun getExpirationTypeValue(): Long = 0L

    override fun hasStopLoss(): Boolean = false

    override fun stopLoss(): Double = 0.0

    override fun hasTakeProfit(): Boolean = false

    override fun takeProfit(): Double = 0.0

    override fun orderIds(): List<Long> = emptyList()

    override fun direction(): Direction = Direction.UNKNOWN

    override fun stopLossValue(): Double = 0.0

    override fun takeProfitValue(): Double = 0.0

    override fun payoutValue(): Double = 0.0

    override fun custodialFee(): Double = position.custodialFee

    /** Same service position (id and version) means the same adapter. */
    override fun equals(other: Any?): Boolean = other is PortfolioPositionAdapter && other.position == position

    override fun hashCode(): Int = position.hashCode()

    override fun toString(): String = "PortfolioPositionAdapter(position=$position)"
}
