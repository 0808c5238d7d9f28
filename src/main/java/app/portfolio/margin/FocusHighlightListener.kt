/*
 * Highlights an input's background while it has focus and keeps the system keyboard hidden, then
 * reports every focus change to the fragment's keyboard controller, along with whether the panel
 * still has a focused input.
 */
package app.portfolio.margin

import android.view.View
import android.widget.EditText
import app.lambda.ColorResources
import app.lambda.GroupListAdapter
import com.quavenor.R

class FocusHighlightListener(
    val editText: EditText,
    val background: View,
    val panel: MarginTpslPanel,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val context = v.context

        if (hasFocus) {
            GroupListAdapter.hideSoftInput(editText)
            background.setBackgroundColor(ColorResources.getColor(context, R.color.indigo_100))
        } else {
            background.setBackgroundColor(ColorResources.getColor(context, R.color.white))
        }

        panel.fragment.keyboardController.onFocusChanged(editText, panel.canDismiss())
    }
}
