package positiondetails

import com.quavenor.core.data.model.Direction
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.position.SubPosition
import java.math.BigDecimal

/** A deal of the trading history, with what its details screen shows; times are in milliseconds. */
interface ClosedDeal {
    val instrumentType: InstrumentType

    /** The number of units bought; negative when the deal has none to show. */
    val count: Double

    /** The server's name of the reason the deal was closed; null while it is open. */
    fun closeReasonCode(): String?
    fun subPositions(): List<SubPosition>
    fun positionNumber(): Long
    fun direction(): Direction?
    fun openPrice(): Double
    fun openTime(): Long
    fun closePrice(): Double
    fun closeTime(): Long
    fun isClosed(): Boolean
    fun duration(): Long
    fun investment(): Double
    fun pnl(): Double

    /** The margin position the deal was made through; null for an option. */
    fun tradingPosition(): TradingPosition?
    fun isAutoClosed(): Boolean
    fun isRolledOver(): Boolean
    fun rolloverNumber(): Long

    /** The trailing option of the deal; null when it is not one. */
    fun trailingOption(): TrailingOption?

    interface TradingPosition {
        fun commission(): Double
    }

    /** The highest and lowest prices a trailing option reached; null while not known. */
    interface TrailingOption {
        fun highPrice(): BigDecimal?
        fun lowPrice(): BigDecimal?
    }
}
