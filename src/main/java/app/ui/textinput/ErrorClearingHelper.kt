/*
 * Wires an EditText so that any edit to its text clears the errors shown on it and on its
 * TextInputLayout.
 */
package app.ui.textinput

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Adds [ErrorClearingWatcher] to editText
 *
 */
object ErrorClearingHelper {
    @JvmStatic
    fun attach(editText: EditText, inputLayout: TextInputLayout) {
        editText.addTextChangedListener(ErrorClearingWatcher(editText, inputLayout))
    }
}
