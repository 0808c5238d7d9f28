package depositobservers

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.OneClick
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.oneclick.DepositOneClickFragment

/**
 * Takes the method chosen into the dark perform screen. [kind] 0: the item itself (null when
 * none), kept by the screen, whose toolbar follows, and whose method form the fields container
 * hosts (the one [DepositPerformDarkFragment.subFragment] gives the pay button); any other kind:
 * whether the method is disabled, in which case the amount field takes no input.
 */
class CashboxFlagsObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.cashboxItem = value as CashboxItem?
                fragment.updateToolbarVisibility()
                showMethodForm(value)
            }
            else -> {
                val disabled = value as Boolean? ?: return
                fragment.binding.depositAmountLayout.isEnabled = !disabled
            }
        }
    }

    /**
     * Puts the form of [item] into the fields container, unless the one there is already for it:
     * a saved card ([OneClick]) gets its one-click form, another payment method its field form.
     */
    private fun showMethodForm(item: CashboxItem?) {
        val current = fragment.subFragment
        val form = when (item) {
            is OneClick -> if (current is DepositOneClickFragment) null else DepositOneClickFragment()
            is PaymentMethod ->
                if (current is ConstructorDarkFragment && current.paymentMethod == item) null
                else ConstructorDarkFragment().apply { paymentMethod = item }
            else -> null
        } ?: return
        fragment.childFragmentManager.beginTransaction()
            .replace(fragment.binding.depositFields.id, form)
            .commitAllowingStateLoss()
    }
}
