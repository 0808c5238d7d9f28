package com.quavenor.core.data.mediators

import com.quavenor.core.data.repository.VerifyRestrictionType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance

/** A balance together with its currency, and whether it is the one the user trades on now. */
data class BalanceData(
    val balance: Balance,
    val currency: Currency,
    @get:JvmName("activeValue")
    val isActive: Boolean = false,
) {
    fun currency(): Currency = currency

    fun isActive(): Boolean = isActive

    /** What the account's verification allows on this balance. */
    val verifyRestriction: VerifyRestrictionType
        get() = balance.verifyRestriction

    /** Type 1 is the real-money balance. */
    fun isReal(): Boolean = balance.type == 1

    companion object {
        /** The placeholder until the balances are known. */
        @JvmField
        val EMPTY = BalanceData(Balance.EMPTY, Currency.EMPTY)
    }
}
