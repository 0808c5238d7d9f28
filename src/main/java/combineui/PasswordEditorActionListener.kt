package combineui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** "Done" on the keyboard in the password field submits the form, when it may be submitted. */
class PasswordEditorActionListener(private val fragment: WelcomeCombineFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        if (fragment.isFormValid()) fragment.getSubmitButton().performClick()
        return true
    }
}
