package clicks

import android.view.View
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * The secure-payment badge of the dark perform screen's toolbar: a tap hides the keyboard and
 * brings the method fields into view. [kind] tags the call site.
 */
class FragmentClickListener(private val fragment: DepositPerformDarkFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.hideKeyboard()
        fragment.binding.depositFields.requestFocus()
    }
}
