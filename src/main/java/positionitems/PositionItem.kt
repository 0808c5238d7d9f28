package positionitems

import com.quavenor.portfolio.position.Position

/** A position's row: the position with its asset's image, name and ticker (empty when unknown). */
data class PositionItem(
    val position: Position,
    val image: String?,
    val name: String,
    val ticker: String
)
