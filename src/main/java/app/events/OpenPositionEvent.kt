package app.events

import com.quavenor.portfolio.position.Position

/**
 * The details of an open margin [position] as its body panel shows them, each already formatted:
 * when it was opened, the swap (an empty text hides its row) and the leverage.
 */
data class OpenPositionEvent(
    val position: Position,
    val openDate: String,
    val swap: String,
    val leverage: String,
) : PanelEvent
