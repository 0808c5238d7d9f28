package app.positions

import com.quavenor.portfolio.position.Position

/** A position as a list row holds it; its click listener opens the TP/SL dialog for [position]. */
data class PositionInfo(val position: Position)
