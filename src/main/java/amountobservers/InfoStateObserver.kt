package amountobservers

import android.view.View
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * Shows the information line of the dark perform screen: its text when there is one, hidden
 * otherwise (an empty Optional or null). [kind] tags the call site.
 */
class InfoStateObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = when (value) {
            is Optional<*> -> value.value as CharSequence?
            else -> value as CharSequence?
        }
        val infoText = fragment.binding.infoText
        infoText.text = text
        infoText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
