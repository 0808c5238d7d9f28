package amount

import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import com.quavenor.withdrawal.method.constructor.usecases.InputError
import formatting.AmountFormat

/** The error of an empty amount field: it names the range the amount must be in. */
class AmountEmptyError(
    private val format: AmountFormat,
    private val limits: PayoutCashboxMethodLimitsV2
) : InputError {
    override fun errorFor(input: String): LazyString? =
        if (input.isBlank()) {
            LazyString.from(R.string.withdrawal_amount_range, format.format(limits.min), format.format(limits.max))
        } else {
            null
        }
}
