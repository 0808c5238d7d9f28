package U9

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling

/** One row of the deposit currency picker: a [currency] and whether it is the one picked. */
data class CurrencyItem(val currency: CurrencyBilling, val isSelected: Boolean = false)
