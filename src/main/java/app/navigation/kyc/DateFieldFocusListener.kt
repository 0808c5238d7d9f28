package app.navigation.kyc

import android.view.View
import app.layout.bindings.DvsFormBinding
import com.quavenor.kyc.date.setTextWithoutAdapter

/**
 * Focus listener for the date field:
 * 1. Shows the hint as text when focused and empty.
 * 2. Clears it when focus is lost and the current text is still the hint.
 */
class DateFieldFocusListener(
    val bindings: DvsFormBinding,
    val hint: String
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val editText = bindings.dvsInputEditText
        if (hasFocus && editText.text.isNullOrEmpty()) {
            // Bypasses the adapter, so the hint is placed as-is.
            editText.setTextWithoutAdapter(hint)
            // Posted to run after this focus event is handled.
            editText.post(DebouncedFunction(bindings))
        } else if (!hasFocus && "${editText.text}" == hint) {
            editText.setTextWithoutAdapter("")
        }
    }
}
