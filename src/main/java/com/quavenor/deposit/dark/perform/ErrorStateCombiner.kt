/*
 * Adapts AmountLimitErrorUseCaseImpl.buildHelperText to the four-argument function that Function4
 * wraps inside amountLimitError's combineLatest.
 */
package com.quavenor.deposit.dark.perform

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.Limit
import com.quavenor.core.util.Optional
import deposit.warning.AmountLimitError
import limits.LimitState
import kotlin.Pair

class ErrorStateCombiner(
    private val owner: AmountLimitErrorUseCaseImpl
) : (Pair<Double?, Limit?>, CurrencyBilling, Optional<Double>, LimitState) -> AmountLimitError {
    override fun invoke(
        t1: Pair<Double?, Limit?>,
        t2: CurrencyBilling,
        t3: Optional<Double>,
        t4: LimitState
    ): AmountLimitError {
        // The arguments are passed on in the order of the combine: limit pair, currency, amount,
        // then precision.
        return owner.buildHelperText(t1, t2, t3, t4)
    }
}
