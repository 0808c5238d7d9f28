package selectionobservers

import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * While a payment is under way the dark perform screen takes no new amount: the keyboard is hidden
 * and the amount field disabled until loading ends. [kind] tags the call site.
 */
class LoadingEventsObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val loading = value as Boolean? ?: return
        if (loading) {
            fragment.hideKeyboard()
        }
        fragment.binding.depositAmountEdit.isEnabled = !loading
    }
}
