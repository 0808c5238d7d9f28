package performui

import android.view.View
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/** The amount field's focus listener: when the field loses the focus, the keyboard is hidden. */
class AmountFocusListener(private val fragment: DepositPerformDarkFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.hideKeyboard()
        }
    }
}
