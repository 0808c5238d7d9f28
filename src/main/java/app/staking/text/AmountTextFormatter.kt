package app.staking.text

import com.quavenor.core.LazyString

/**
 * Builds staking amount labels; methods returning null mean there is no text to show.
 */
interface AmountTextFormatter {

    fun amountText(amountMask: String, decimals: Int, amount: Double): LazyString

    fun amountTextAlt(amountMask: String, decimals: Int, amount: Double): LazyString

    fun amountRangeText(
        amount: Double?,
        min: Double,
        max: Double,
        decimals: Int,
        amountMask: String
    ): LazyString?

    fun percentAmountText(
        percent: Double?,
        amount: Double,
        decimals: Int,
        amountMask: String
    ): LazyString?
}
