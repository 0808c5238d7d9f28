package com.quavenor.deposit_bonus.data.models

import java.io.Serializable

/**
 * One deposit bonus on offer: [percent] of the deposit is added as a bonus when the deposit is at
 * least [minDeposit] (and at most [maxDeposit], when there is one); the bonus must be traded
 * through within [turnoverDays] days, when that is set.
 */
data class AldaFenPreset(
    val id: Long,
    val percent: Int,
    val minDeposit: ValueWithCurrency,
    val maxDeposit: ValueWithCurrency? = null,
    private val turnoverDays: Int? = null,
) : Serializable {

    /** The deposits the bonus applies to. */
    data class DepositRange(private val minAmount: Double, private val maxAmount: Double?) : Serializable {
        fun minAmount(): Double = minAmount
        fun maxAmount(): Double? = maxAmount
    }

    fun percent(): Int = percent

    /** The deposit amount the preset suggests: its minimum deposit. */
    val amount: ValueWithCurrency get() = minDeposit

    /** The most bonus the preset gives: its percent of the largest deposit (no limit without one). */
    val bonusLimit: ValueWithCurrency
        get() = ValueWithCurrency(maxDeposit?.let { it.value * percent / 100.0 } ?: Double.MAX_VALUE, minDeposit.currency)

    fun turnoverDays(): Int? = turnoverDays

    /** The smallest deposit that earns the bonus. */
    fun threshold(): ValueWithCurrency = minDeposit

    fun depositRange(): DepositRange = DepositRange(minDeposit.value, maxDeposit?.value)

    /** The deposit limits of the bonus, as exact amounts. */
    data class Limits(private val minAmount: java.math.BigDecimal, private val maxAmount: java.math.BigDecimal?) : Serializable {
        fun minAmount(): java.math.BigDecimal = minAmount
        fun maxAmount(): java.math.BigDecimal? = maxAmount
    }

    fun limits(): Limits = Limits(java.math.BigDecimal.valueOf(minDeposit.value), maxDeposit?.let { java.math.BigDecimal.valueOf(it.value) })
}
