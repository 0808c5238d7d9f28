package com.quavenor.hor

import com.quavenor.core.microservices.configuration.response.Currency

/** Keeps the currency of the account's current balance, for formatting amounts app-wide. */
class CurrencyManager {

    @Volatile
    private var currency: Currency = Currency()

    fun setCurrency(currency: Currency) {
        this.currency = currency
    }

    fun getCurrency(): Currency = currency

    fun currentCurrency(): Currency = currency

    /** The format mask of the current currency, e.g. "$%s". */
    fun getCurrencyMask(): String = currency.mask

    fun getCurrentCurrencyMask(): String = currency.mask

    companion object {
        private val instance = CurrencyManager()

        @JvmStatic
        fun getInstance(): CurrencyManager = instance
    }
}
