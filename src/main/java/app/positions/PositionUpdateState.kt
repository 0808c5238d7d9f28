package app.positions

import com.quavenor.portfolio.position.Position

/** An update of a position: the position as it was ([first]) and as it is now ([second]). */
interface PositionUpdateState {
    val first: Position
    val second: Position
}
