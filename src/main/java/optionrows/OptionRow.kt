package optionrows

import com.quavenor.portfolio.position.Position

/** A portfolio list row of one open option ([position]). */
interface OptionRow {
    val position: Position
}
