package com.quavenor.core.ui.widget.window

import android.view.View
import android.widget.PopupWindow

/**
 * A small popup of options shown under an anchor view. Its content and size are set once; it is
 * focusable, so a tap outside dismisses it.
 */
class OptionsWindow {
    /** The popup, once content has been set. */
    var popup: PopupWindow? = null
        private set

    fun setContent(width: Int, content: View, height: Int) {
        popup?.dismiss()
        popup = PopupWindow(content, width, height, true).apply { isOutsideTouchable = true }
    }

    fun setup(width: Int, content: View, height: Int) = setContent(width, content, height)

    /** Shows the popup below [anchor]; nothing happens before content is set. */
    fun show(anchor: View) {
        popup?.showAsDropDown(anchor)
    }

    fun dismiss() {
        popup?.dismiss()
    }
}
