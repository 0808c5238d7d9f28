package com.quavenor.core.microservices.billing.response.deposit

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod

/** What the deposit screens work out from a cashbox item. */
object CashboxItemExtensions {

    /**
     * Whether an amount paid with [item] is converted: the item is a payment method that pays in a
     * crypto currency, so the amount typed in the account's currency is shown converted too.
     */
    @JvmStatic
    fun needsConversion(item: CashboxItem): Boolean =
        item is PaymentMethod && item.supportedCurrencies?.contains(CurrencyType.CRYPTO) == true
}
