package app.deposit

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem

/**
 * Maps what the deposit screens follow, picked by [kind]. Kind 7: the cashbox item (payment method)
 * chosen becomes whether it is disabled, so the perform screen can refuse to pay with it.
 */
class DepositMapping(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (value as CashboxItem).isDisabled
    }
}
