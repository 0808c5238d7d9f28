package cashbox

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod

/** A payment method in the cashbox list, and whether the user has selected it. */
data class SelectablePayMethod(val payMethod: PayMethod, val isSelected: Boolean)
