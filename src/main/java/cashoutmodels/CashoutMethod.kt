package cashoutmodels

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem

/** A method the user can cash out to, as the cashbox lists it; [id] tells one from another. */
data class CashoutMethod(
    val id: Long,
    val cashboxItem: CashboxItem,
)
