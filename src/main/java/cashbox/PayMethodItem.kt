package cashbox

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod

/** A row of the cashbox list: whether it is the [selected] one, and its [payMethod]. */
data class PayMethodItem(val selected: Boolean, val payMethod: PayMethod) {
    /** The id of the item's payment method: rows with the same id are the same method. */
    val id: String get() = payMethod.uniqueId

    /** The same as [payMethod]. */
    val method: PayMethod get() = payMethod
}
