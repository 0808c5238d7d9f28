package clicks

import android.view.View
import app.lambda.DebouncedClickListener
import toppanel.SellPanel

/** Kind 3 sells the group of positions that a [SellPanel] shows; other kinds do nothing. */
class SellClickListener(
    private val target: Any,
    private val kind: Int,
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        when (kind) {
            3 -> {
                val panel = target as SellPanel
                // Nothing is sold before the panel has its heading.
                if (panel.info != null) panel.viewModel.closeGroup()
            }
        }
    }
}
