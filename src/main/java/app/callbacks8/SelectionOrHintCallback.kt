package app.callbacks8

import android.widget.ImageView
import com.quavenor.R
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * Marks the alert icon as selected when an alert exists, or refreshes the amount hint for the selected currency.
 */
class SelectionOrHintCallback(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A null value deselects the icon, and any non-null value selects it.
            0 -> (target as ImageView).isSelected = p1 != null
            else -> if (p1 != null) {
                target as DepositPerformDarkFragment
                val currency = p1 as CurrencyBilling
                target.currency = currency
                // The hint is the localized text followed by the currency code in parentheses.
                target.binding.depositAmountInput.hint = buildString {
                    append(target.getString(R.string.deposit_input_amount_hint))
                    append(" (${currency.code()})")
                }
            }
        }
    }
}
