package combineui

import android.text.Editable
import android.text.TextWatcher
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** A field of the sign-up and login form changed: the submit button is rechecked. */
class FormTextWatcher(private val fragment: WelcomeCombineFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.updateButtonState()
    }
}
