package limitobservers

import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * Shows an error of the dark perform screen's limits under the amount field: its text (an
 * Optional, empty clearing it); the limit states that come while there is no error leave the
 * field as it is. [kind] tags the call site.
 */
class LimitErrorObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is Optional<*>) {
            fragment.binding.depositAmountLayout.error = value.value as CharSequence?
        }
    }
}
