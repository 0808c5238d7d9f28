package pnl

/**
 * The profit figures of an open margin position: gross ([pnl]) and net of fees ([pnlNet]), each
 * also in percent of the investment; the blitz figures are the same for a blitz option.
 */
data class MarginPositionItem(
    val pnl: Double = 0.0,
    val pnlNet: Double = 0.0,
    val pnlPercent: Double = 0.0,
    val pnlNetPercent: Double = 0.0,
    val blitzPnl: Double = 0.0,
    val blitzPnlNet: Double = 0.0,
    val blitzPnlPercent: Double = 0.0,
    val blitzPnlNetPercent: Double = 0.0,
)
