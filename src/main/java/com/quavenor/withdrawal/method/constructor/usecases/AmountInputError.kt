/*
 * Provides a factory that builds an AmountLimitsError from a method's payout limits and an amount
 * format.
 */
package com.quavenor.withdrawal.method.constructor.usecases

import formatting.AmountFormat
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import validators.AmountLimitsError

interface AmountInputError {

    companion object {

        fun amountLimits(limits: PayoutCashboxMethodLimitsV2, format: AmountFormat): AmountInputError =
            AmountLimitsError(limits, format)

    }

}
