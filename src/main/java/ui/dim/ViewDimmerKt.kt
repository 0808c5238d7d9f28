/*
 * Dims and disables a view, or restores it; isEnabled marks the dimmed state, so repeated calls do
 * nothing.
 */
package ui.dim

import android.view.View

fun View.dim(alpha: Float = 0.7f) {
    if (isEnabled) {
        animate().cancel()
        animate().alpha(alpha).start()
        isEnabled = false
    }
}

fun View.restore() {
    if (!isEnabled) {
        animate().cancel()
        animate().alpha(1f).start()
        isEnabled = true
    }
}
