package app.portfolio.items

import com.quavenor.portfolio.position.Position

/** The row of one [position] under its group in a portfolio list. */
class PositionItem(val position: Position) : VisibleItem {
    override val id: String
        get() = position.id
}
