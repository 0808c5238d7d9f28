package com.quavenor.core.util

import com.quavenor.core.microservices.configuration.response.Currency

/** Amounts in a currency's mask. */
object CurrencyUtils {
    /**
     * [value] in the mask of [currency], whole units when [roundAmount], with a plus for gains when
     * [showPlus]; [defaults] is the callers' mask of defaulted arguments and changes nothing here.
     */
    @JvmStatic
    fun formatCurrency(value: Double, currency: Currency, roundAmount: Boolean, showPlus: Boolean, defaults: Int): String =
        AmountFormatter.formatValue(value, currency, roundAmount, showPlus)
}
