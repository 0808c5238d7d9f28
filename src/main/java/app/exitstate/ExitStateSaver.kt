/*
 * Saves a collapsing toolbar state as a map of its minimum height, maximum height and current
 * scroll offset; the SaverScope is not used.
 */
package app.exitstate

import androidx.compose.runtime.saveable.SaverScope
import com.quavenor.core.ui.compose.collapsing_toolbar.ExitUntilCollapsedState

class ExitStateSaver : Function2<SaverScope, ExitUntilCollapsedState, Any?> {

    override fun invoke(p1: SaverScope, p2: ExitUntilCollapsedState): Any? {
        return mapOf<String, Any?>(
            "MinHeight" to p2.minHeight,
            "MaxHeight" to p2.maxHeight,
            "ScrollOffset" to p2.scrollOffset()
        )
    }
}
