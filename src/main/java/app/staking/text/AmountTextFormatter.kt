package app.staking.text

import com.quavenor.core.LazyString
import staking.state.TransferState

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

    /** The typed amount of [state] as the stake label, in its currency's mask and precision; 0 while it is not a number. */
    fun format(state: TransferState): LazyString =
        amountTextAlt(state.amountMask, state.precision, state.amount.toDoubleOrNull() ?: 0.0)

    fun percentAmountText(
        percent: Double?,
        amount: Double,
        decimals: Int,
        amountMask: String
    ): LazyString?
}
