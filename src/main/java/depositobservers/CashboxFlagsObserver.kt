package depositobservers

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * Takes the method chosen into the dark perform screen. [kind] 0: the item itself (null when
 * none), kept by the screen, whose toolbar follows; any other kind: whether the method is
 * disabled, in which case the amount field takes no input.
 */
class CashboxFlagsObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.cashboxItem = value as CashboxItem?
                fragment.updateToolbarVisibility()
            }
            else -> {
                val disabled = value as Boolean? ?: return
                fragment.binding.depositAmountLayout.isEnabled = !disabled
            }
        }
    }
}
