package app.cashout

import app.items.AdapterItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem

/** A payment method that money can be cashed out to; [isSelected] while it is the one chosen. */
data class CashoutMethodItem(val isSelected: Boolean, val cashbox: CashboxItem) : AdapterItem
