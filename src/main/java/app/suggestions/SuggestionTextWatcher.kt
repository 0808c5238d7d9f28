/*
 * Reports each completed edit of the email field to the view model, together with the current
 * keyboard visibility and whether the field has focus; the two earlier callbacks do nothing.
 */
package app.suggestions

import android.text.Editable
import android.text.TextWatcher
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel

class SuggestionTextWatcher(
    val binding: SuggestionsBinder,
    val focusState: KeyboardUtils,
    val viewModel: ZaldaLiaViewModel
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // Sends the same three values as SuggestionLifecycleObserver's onStart, so both paths feed
        // the view model alike.
        viewModel.onEmailInputChanged(
            s.toString(),
            this.focusState.isKeyboardVisible,
            this.binding.emailInput.isFocused
        )
    }
}
