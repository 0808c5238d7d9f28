package depositobservers

import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * Takes a payment result into the dark perform screen: with the payment answered, the keyboard is
 * hidden and the amount field takes input again. [kind] tags the call site.
 */
class ResultEventsObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == null) return
        fragment.hideKeyboard()
        fragment.binding.depositAmountEdit.isEnabled = true
    }
}
