package panels

import androidx.compose.runtime.State

/** A panel that opens out and folds back: [expanded] tells whether it is open now, [collapse] folds it. */
interface ExpandablePanel {
    fun expanded(): State<Boolean>

    fun collapse()
}
