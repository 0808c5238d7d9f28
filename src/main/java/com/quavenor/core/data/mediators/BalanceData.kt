package com.quavenor.core.data.mediators

import com.quavenor.core.data.repository.VerifyRestrictionType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.util.AmountFormatter

/** A balance together with its currency, and whether it is the one the user trades on now. */
data class BalanceData(
    @JvmField val balance: Balance,
    val currency: Currency,
    @get:JvmName("activeValue")
    val isActive: Boolean = false,
) {
    fun currency(): Currency = currency

    /** The same as [balance]. */
    fun getBalance(): Balance = balance

    /** The id of [balance]. */
    val balanceId: Long
        get() = balance.id

    /** The account's balance record: the same as [balance]. */
    fun accountBalance(): Balance = balance

    /** The account's balance record, under the name the balance switch reads its id from: the same as [balance]. */
    val account: Balance
        get() = balance

    fun isActive(): Boolean = isActive

    /** The balance's own record: its id, type, amount and currency code. */
    val balanceInfo: Balance
        get() = balance

    /** The balance's own record, under the name the balance filters read its type from. */
    val meta: Balance
        get() = balance

    /** The balance with its currency, as a map of balances by id keeps it. */
    val details: BalanceData
        get() = this

    /** The amount on the balance, 0 while it is unknown. */
    val amount: Double
        get() = balance.amount?.toDouble() ?: 0.0

    /** The amount on the balance ([amount]), as a map of balance values keeps it. */
    val value: Double
        get() = amount

    /** The amount on the balance formatted in its currency, as screens show it. */
    val amountText: String
        get() = AmountFormatter.formatAmount(amount, currency)

    /** The same as [amountText]. */
    val formattedBalance: String
        get() = amountText

    /** What the account's verification allows on this balance. */
    val verifyRestriction: VerifyRestrictionType
        get() = balance.verifyRestriction

    /** Whether the user can use the balance now ([Balance.isAvailable]). */
    fun isAvailable(): Boolean = balance.isAvailable

    /** Whether what follows a switch to this balance waits a moment: true while the balance is not available yet. */
    fun shouldDelay(): Boolean = !isAvailable()

    /** What the balance is ([BalanceKind]), by its type; null for a type that is none of them. */
    val kind: BalanceKind?
        get() = BalanceKind.of(balance.type)

    /** Type 1 is the real-money balance. */
    fun isReal(): Boolean = balance.type == 1

    /** Type 4 is the practice (demo) balance. */
    fun isPractice(): Boolean = balance.type == 4

    /**
     * Whether margin deals are made on this balance: the real and practice balances (types 1 and
     * 4); tournament balances (type 2) are not margin ones.
     */
    fun isMargin(): Boolean = isReal() || isPractice()

    /** The same as [isPractice]: the practice balance is the demo one. */
    fun isDemo(): Boolean = isPractice()

    /** The balance's name as lists show it ([Balance.getName]). */
    val name: String
        get() = balance.name

    companion object {
        /** The placeholder until the balances are known. */
        @JvmField
        val EMPTY = BalanceData(Balance.EMPTY, Currency.EMPTY)
    }
}
