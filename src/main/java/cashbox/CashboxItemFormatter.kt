package cashbox

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod

/** Names a deposit method for logs and analytics. */
object CashboxItemFormatter {
    /**
     * With [displayName] the name shown to the user; otherwise the method's server name, or the
     * kind of item (for example "one_click") when it has none.
     */
    fun format(item: CashboxItem, displayName: Boolean): String {
        if (displayName) {
            (item as? PayMethod)?.displayName?.let { return it }
        }
        return (item as? PaymentMethod)?.name ?: item.type.name.lowercase()
    }
}
