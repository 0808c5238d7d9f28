/*
 * Clears errors after every text change, both on the EditText itself and on the layout, where
 * disabling error display hides the message.
 */
package app.ui.textinput

import android.text.Editable
import android.widget.EditText
import androidx.annotation.CallSuper
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.util.SimpleTextWatcher

/**
 * Listens text change and clear error of certain [inputLayout].
 *
 */
class ErrorClearingWatcher(
    val editText: EditText,
    val inputLayout: TextInputLayout
) : SimpleTextWatcher() {

    /**
     * Subclasses that override this must call super so the errors still clear.
     */
    @CallSuper
    override fun afterTextChanged(s: Editable) {
        editText.error = null
        inputLayout.isErrorEnabled = false
    }
}
