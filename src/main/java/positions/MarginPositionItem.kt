package positions

import com.quavenor.portfolio.position.Position

/**
 * A running trailing deal as the trailing panel shows it: its [position], the seconds it has run
 * ([elapsed]), and how far from the position's amount its stop loss ([stopLossDelta]) and its
 * trailing stop ([trailingStopDelta]) stand, in the balance currency (negative below it).
 */
data class MarginPositionItem(
    val position: Position,
    val elapsed: Long,
    val stopLossDelta: Double,
    val trailingStopDelta: Double,
)
