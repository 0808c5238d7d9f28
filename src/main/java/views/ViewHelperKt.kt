package views

import android.view.View

/** [setVisible] and [hide] of Views.kt, under the name that their Kotlin callers give them. */
object ViewHelperKt {

    /** Shows [view] when [visible], hides it ([View.GONE]) otherwise. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /** Hides [view]. */
    @JvmStatic
    fun hide(view: View) = view.hide()
}
