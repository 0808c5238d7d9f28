package math

import com.quavenor.portfolio.position.Position

/**
 * The figures of one open margin position as the right panel's math shows them: what was put in
 * and the margin held, the open and current price, the quantity and its TP/SL, the fees, and the
 * profit gross ([pnl]) and net of fees ([pnlNet]), also in percent of the investment.
 */
data class MarginPositionItem(
    val position: Position,
    val invest: Double,
    val margin: Double,
    val openPrice: Double,
    val currentPrice: Double,
    val quantity: Double,
    val takeProfit: Double,
    val stopLoss: Double,
    val commission: Double,
    val openTime: Long,
    val swap: Double,
    val custodialFee: Double,
    val pnl: Double,
    val pnlNet: Double,
    val pnlPercent: Double,
    val pnlNetPercent: Double,
    val expirationTime: Long,
) {
    companion object {
        /** The figures of [position] as it stands. */
        @JvmStatic
        fun of(position: Position): MarginPositionItem {
            val invest = position.investment
            return MarginPositionItem(
                position,
                invest,
                position.margin(),
                position.openPrice(),
                position.currentPrice(),
                position.count,
                position.takeProfit(),
                position.stopLoss(),
                position.commission(),
                position.openTime,
                position.swap(),
                position.custodialFee(),
                position.pnl,
                position.pnlNet,
                if (invest == 0.0) 0.0 else position.pnl / invest * 100,
                if (invest == 0.0) 0.0 else position.pnlNet / invest * 100,
                position.expirationTime,
            )
        }
    }
}
