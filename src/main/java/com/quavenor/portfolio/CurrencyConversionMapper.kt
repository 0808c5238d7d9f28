package com.quavenor.portfolio

import com.quavenor.core.data.mediators.BalanceData

/** Makes the [CurrencyConversion] of a position into the currency of a balance at a rate. */
class CurrencyConversionMapper {
    fun map(balance: BalanceData, rate: Double): CurrencyConversion = CurrencyConversion.of(balance, rate)
}
