package app.lambda

import android.view.View
import android.widget.EditText
import com.quavenor.core.util.KeyboardUtils
import limits.LimitState

/** Helpers for text fields. */
object ViewUtils2 {
    /** Puts the cursor after the field's text. */
    @JvmStatic fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(editText.text?.length ?: 0)
    }

    /**
     * Fits the amount in [editText] to [state]: when the fraction digits allowed differ from
     * [previous] (null: none applied yet), digits past [LimitState.precision] are cut off (and the
     * separator too with a precision of 0), and the cursor goes to the end.
     */
    @JvmStatic fun applyAmount(editText: EditText, previous: LimitState?, state: LimitState) {
        if (previous?.precision == state.precision) return
        val text = editText.text?.toString() ?: return
        val separator = text.indexOfFirst { it == '.' || it == ',' }
        if (separator < 0) return
        val end = if (state.precision <= 0) separator else minOf(text.length, separator + 1 + state.precision)
        if (end < text.length) {
            editText.setText(text.substring(0, end))
            moveCursorToEnd(editText)
        }
    }

    /** Focuses the view and shows the keyboard for it. */
    @JvmStatic fun showKeyboard(view: View) = KeyboardUtils.showKeyboard(view)

    /** Gives [view] the focus and shows the keyboard for it. */
    @JvmStatic fun focus(view: View) {
        view.requestFocus()
        KeyboardUtils.showKeyboard(view)
    }
}
