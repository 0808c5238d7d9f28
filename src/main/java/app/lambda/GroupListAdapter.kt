package app.lambda

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Helpers for the soft keyboard of input fields. */
object GroupListAdapter {

    /** Hides the system soft keyboard shown for [view], if any. */
    @JvmStatic
    fun hideSoftInput(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
