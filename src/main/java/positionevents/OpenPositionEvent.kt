package positionevents

import com.quavenor.portfolio.position.Position

/**
 * The details panel of an open margin [position], each value already formatted: its [leverage] (the multiplier) and
 * [margin] are also the rows of the position panel (first-commit PortfolioCallback kind 0); an empty text hides its row.
 */
data class OpenPositionEvent(
    val position: Position,
    val openTime: String,
    override val leverage: String,
    override val margin: String,
    override val commission: String,
    override val custodialFee: String,
    override val stopLoss: String,
    override val takeProfit: String,
) : PanelEvent()
