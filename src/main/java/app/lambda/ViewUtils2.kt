package app.lambda

import android.view.View
import android.widget.EditText
import com.quavenor.core.util.KeyboardUtils

/** Helpers for text fields. */
object ViewUtils2 {
    /** Puts the cursor after the field's text. */
    @JvmStatic fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(editText.text?.length ?: 0)
    }

    /** Focuses the view and shows the keyboard for it. */
    @JvmStatic fun showKeyboard(view: View) = KeyboardUtils.showKeyboard(view)
}
