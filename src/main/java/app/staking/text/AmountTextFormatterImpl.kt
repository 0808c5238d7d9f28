/*
 * Builds staking amount labels as LazyString resources, passing each amount through formatAmount
 * with the caller's decimals and mask. amountText and amountTextAlt differ only in the string
 * resource they use. amountRangeText returns an error text or null, and percentAmountText returns
 * the daily return in the amount's currency, or null.
 */
package app.staking.text

import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.core.util.formatAmount
import java.math.RoundingMode

class AmountTextFormatterImpl : AmountTextFormatter {

    override fun amountText(amountMask: String, decimals: Int, amount: Double): LazyString {
        return LazyString.from(R.string.amount_stake_profit, amount.formatAmount(decimals, amountMask))
    }

    override fun amountTextAlt(amountMask: String, decimals: Int, amount: Double): LazyString {
        return LazyString.from(R.string.amount_stake, amount.formatAmount(decimals, amountMask))
    }

    override fun amountRangeText(
        amount: Double?,
        min: Double,
        max: Double,
        decimals: Int,
        amountMask: String
    ): LazyString? {
        var error: LazyString? = null
        // A null amount produces no error.
        if (amount != null) {
            // Bounds are inclusive. With min 10 and max 100, an amount of 5 shows the minimum
            // error with 10 formatted, 150 shows insufficient funds, and 10 or 100 returns null.
            if (amount < min)
                error = LazyString.from(
                    R.string.error_recommended_amount_range_min,
                    min.formatAmount(decimals, amountMask)
                )
            else if (amount > max)
                error = LazyString.from(R.string.title_insufficient_funds)
        }
        return error
    }

    override fun percentAmountText(
        percent: Double?,
        amount: Double,
        decimals: Int,
        amountMask: String
    ): LazyString? {
        return if (percent != null) {
            LazyString.from(
                R.string.daily_stake_percent_n,
                (percent * amount / 100).formatAmount(decimals, amountMask, roundingMode = RoundingMode.DOWN)
            )
        } else {
            null
        }
    }
}
