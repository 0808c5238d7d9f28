package validators

import amount.AmountErrorSource
import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import com.quavenor.withdrawal.method.constructor.usecases.AmountInputError
import formatting.AmountFormat
import java.math.BigDecimal

/** The error of an amount below the method's least or above its most payout; none for a missing amount. */
class AmountLimitsError(
    private val limits: PayoutCashboxMethodLimitsV2,
    private val format: AmountFormat
) : AmountInputError, AmountErrorSource {
    override fun errorFor(amount: BigDecimal?): LazyString? {
        if (amount == null) return null
        return when {
            amount < BigDecimal.valueOf(limits.min) ->
                LazyString.from(R.string.withdrawal_amount_min, format.format(limits.min))
            amount > BigDecimal.valueOf(limits.max) ->
                LazyString.from(R.string.withdrawal_amount_max, format.format(limits.max))
            else -> null
        }
    }
}
