package portfolioitems

import com.quavenor.portfolio.position.Position

/** A portfolio list row of one open [position]. */
interface PositionItem {
    val position: Position
}
