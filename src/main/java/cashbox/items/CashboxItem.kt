package cashbox.items

import cashbox.setup.CashboxContext
import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting

/** An item of a cashbox list. */
sealed class CashboxItem {
    /** The [counting] of a cashbox, shown in [context]. */
    data class Counting(val counting: CashboxCounting, val context: CashboxContext) : CashboxItem()
}
