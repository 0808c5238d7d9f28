package coreext

import android.view.View

/**
 * A focus listener set on [view] in place of [previous], which keeps getting every focus change.
 */
class ChainedFocusChangeListener(
    private val previous: View.OnFocusChangeListener?,
    private val view: View
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        previous?.onFocusChange(v, hasFocus)
    }
}
