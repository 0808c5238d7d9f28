package deals

import com.quavenor.core.data.model.InstrumentType
import java.math.BigDecimal

/**
 * The limits of one deal at one moment: [min] and [max] (none when null) of the investment and
 * what is [available] on the balance, in [currency].
 */
data class DealLimitsSnapshot(
    val instrumentType: InstrumentType,
    val min: BigDecimal,
    val max: BigDecimal?,
    val available: BigDecimal,
    val currency: String,
) {
    /** True when [amount] can't be invested: not positive, out of the limits or not covered. */
    fun hasError(amount: BigDecimal): Boolean =
        amount.signum() <= 0 || amount < min || (max != null && amount > max) || amount > available

    /** True when a deal of [amount] is possible: the opposite of [hasError]. */
    fun isWithinLimits(amount: Double): Boolean = !hasError(BigDecimal.valueOf(amount))

    /** The smallest deal: [min] in [currency]. */
    val minDeal: Deal get() = Deal(min.toDouble(), currency)

    /** The most a deal may invest: [max], else what is [available]. */
    val limit: Limit get() = Limit(max ?: available, currency)

    /** An upper bound of a deal, [value] in [currency]. */
    data class Limit(val value: BigDecimal, val currency: String)

    /** An amount of a deal in [currency]. */
    data class Deal(val amount: Double, val currency: String)

    /** The same as [hasError]: true means the deal is not possible. */
    fun check(amount: BigDecimal): Boolean = hasError(amount)
}
