package depositobservers

import com.quavenor.core.CoreServices
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/** Shows a payment error of the dark perform screen as a short message, when the error has one. [kind] tags the call site. */
class ErrorEventsObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as Throwable? ?: return
        val message = error.message ?: return
        CoreServices.showToast(fragment.requireContext(), 0, message)
    }
}
