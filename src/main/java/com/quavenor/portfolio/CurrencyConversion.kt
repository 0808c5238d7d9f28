package com.quavenor.portfolio

import com.quavenor.core.data.mediators.BalanceData

/**
 * A position's amounts in the currency of the selected balance: the balance's [currency] and the
 * [rate] that converts the position's currency into it.
 */
data class CurrencyConversion(val currency: String, val rate: Double) {
    companion object {
        /** The conversion into the currency of [balance] at [rate]. */
        @JvmStatic
        fun of(balance: BalanceData, rate: Double): CurrencyConversion = CurrencyConversion(balance.currency.name, rate)
    }
}
