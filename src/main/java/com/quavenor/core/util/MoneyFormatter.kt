package com.quavenor.core.util

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling

/** Formats amounts of money in a billing currency, as [AmountFormatter] does. */
object MoneyFormatter {
    /** [value] in [currency]'s mask; [roundAmount] drops the fraction digits. */
    @JvmStatic
    fun format(value: Double, currency: CurrencyBilling, roundAmount: Boolean): String =
        AmountFormatter.formatAmount(value, currency, roundAmount)
}
