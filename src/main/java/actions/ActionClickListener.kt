package actions

import android.view.View
import app.lambda.DebouncedClickListener
import toppanel.PositionPanel

/** Kind 1 closes the group of positions that a [PositionPanel] shows; other kinds do nothing. */
class ActionClickListener(
    private val target: Any,
    private val kind: Int,
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        when (kind) {
            1 -> (target as PositionPanel).viewModel.closeGroup()
        }
    }
}
