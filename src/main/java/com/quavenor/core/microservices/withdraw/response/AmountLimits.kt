package com.quavenor.core.microservices.withdraw.response

import com.quavenor.core.microservices.withdraw.response.adapter.CommonAmountLimit
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod

/** The most that one payout with a method may take. */
object AmountLimits {

    /**
     * The least of [availableAmount] (the money on the balance), the method's cashbox maximum
     * ([limits], when the cashbox gives one) and, for a one-click method, its own limit; the least is
     * the cashbox's.
     */
    @JvmStatic
    fun calculate(method: CommonBaseWithdrawMethod, availableAmount: Double, limits: PayoutCashboxMethodLimitsV2?): CommonAmountLimit {
        var amount = availableAmount
        if (limits != null) amount = minOf(amount, limits.max)
        if (method is CommonOneClickWithdrawMethod) amount = minOf(amount, method.limitAmount)
        return CommonAmountLimit(amount.coerceAtLeast(0.0), limits?.min ?: 0.0)
    }
}
