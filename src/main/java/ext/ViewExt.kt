package ext

import android.view.View

/** View helpers that callbacks call from plain functions. */
object ViewExt {
    /** Shows [view] when [visible], otherwise takes it out of the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
