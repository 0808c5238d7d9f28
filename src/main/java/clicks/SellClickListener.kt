package clicks

import android.view.View
import app.lambda.DebouncedClickListener
import app.zenmerio.ui.MultiClickListener
import toppanel.SellPanel

/**
 * The sell button of a [SellPanel]: the first commit's [MultiClickListener] handles it (kind 3 falls in its
 * sell-panel branch: rollover, or closing the panel's positions).
 */
class SellClickListener(
    private val target: Any,
    private val kind: Int,
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        MultiClickListener(target, kind).onDebouncedClick(v)
    }
}
