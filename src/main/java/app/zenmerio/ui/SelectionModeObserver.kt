/*
 * Observer that switches the tools header between its normal buttons and its selection-mode
 * buttons with an animated transition.
 */
package app.zenmerio.ui

import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import app.lambda.ViewUtils
import com.quavenor.zenmerio.tools.delegate.ToolsDelegate

/**
 * Item selection mode observer
 */
class SelectionModeObserver(
    val delegate: ToolsDelegate
) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        // A null value is ignored, leaving the header as it is.
        t?.let { isSelectionMode ->
            delegate.let { d ->
                TransitionManager.beginDelayedTransition(d.getBinding().container, d.transition)
                // The delayed transition starts before these visibility changes so they animate;
                // selection mode hides title and clear-all and shows confirm and cancel, and
                // leaving it does the reverse.
                if (isSelectionMode) {
                    ViewUtils.hide(d.getBinding().title)
                    ViewUtils.hide(d.getBinding().btnClearAll)

                    ViewUtils.show(d.getBinding().btnConfirm)
                    ViewUtils.show(d.getBinding().btnCancel)
                } else {
                    ViewUtils.show(d.getBinding().title)
                    ViewUtils.show(d.getBinding().btnClearAll)

                    ViewUtils.hide(d.getBinding().btnConfirm)
                    ViewUtils.hide(d.getBinding().btnCancel)
                }
            }
        }
    }
}
