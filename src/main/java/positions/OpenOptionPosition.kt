package positions

import com.quavenor.portfolio.position.Position

/** An open option position, which may carry a trailing stop. */
interface OpenOptionPosition : Position {
    /** True while the position waits to be opened. */
    val isPendingOpen: Boolean

    /** True when the position closes by a trailing stop. */
    val isTrailingStop: Boolean
}
