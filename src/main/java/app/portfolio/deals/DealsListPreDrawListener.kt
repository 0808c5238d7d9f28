/*
 * Runs once before the deals list is next drawn, tells the dialog whether the list needs
 * scrolling, and unregisters itself first so later frames skip it.
 */
package app.portfolio.deals

import android.view.ViewTreeObserver
import bindings.ClosedDealsDialogBinding
import com.quavenor.dialog.deals.ClosedDealsDialog

/**
 * A [ViewTreeObserver.OnPreDrawListener] which used to update the scroll state of the deals list.
 */
class DealsListPreDrawListener(
    private val binding: ClosedDealsDialogBinding,
    private val dialog: ClosedDealsDialog
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // have only one pre draw execution
        binding.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)

        binding.apply {
            val childCount = recyclerView.childCount
            val itemCount = recyclerView.adapter?.itemCount ?: 0

            // When every item has a laid-out child, scrolling is needed only if the last row
            // reaches into the bottom padding: height 800, last bottom 790, padding 16 gives 10 <
            // 16, so true.
            if (childCount == itemCount && childCount > 0) {
                ClosedDealsDialog.updateScrollState(
                    dialog,
                    (recyclerView.height - recyclerView.getChildAt(recyclerView.childCount - 1).bottom) < recyclerView.paddingBottom
                )
            } else {
                // Otherwise scrolling is needed exactly when some items have no child yet; an
                // empty list gives 0 < 0, so false.
                ClosedDealsDialog.updateScrollState(
                    dialog,
                    childCount < itemCount
                )
            }
        }

        // Returning false cancels this draw pass, so the next frame reflects the updated state.
        return false
    }

}
