package viewtasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Work posted to a [view] to run on a later pass of the UI thread; [kind] picks it: 1 shows the
 * soft keyboard for the view, which has just asked for focus.
 */
class ViewTask(@JvmField val view: View, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> Unit
        }
    }
}
