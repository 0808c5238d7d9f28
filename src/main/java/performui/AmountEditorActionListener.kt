package performui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/** The amount field's keyboard action: Done hides the keyboard (and takes the focus off the field). */
class AmountEditorActionListener(private val fragment: DepositPerformDarkFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard()
            return true
        }
        return false
    }
}
