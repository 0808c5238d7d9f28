/*
 * Click listener that passes the clicked view of each debounced click straight to the wrapped
 * action.
 */
package app.zenmerio.ui

import android.view.View
import app.functions3.DispatchFunction1
import app.lambda.DebouncedClickListener

class DelegatingClickListener(val action: DispatchFunction1) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        action(v)
    }
}
