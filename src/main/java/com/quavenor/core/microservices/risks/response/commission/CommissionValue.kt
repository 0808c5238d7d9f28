package com.quavenor.core.microservices.risks.response.commission

/** The commission of an asset's trading group, in the form its instrument type uses. */
sealed class CommissionValue {
    /** A binary option's commission: its [value] and the difference [vipDiff] a VIP user gets. */
    data class BinaryCommission(val value: Int, val vipDiff: Int) : CommissionValue()

    /** A forex or CFD commission on opening: a fixed [amount] (in the currency's minor units) plus a [percent]. */
    data class ForexCommission(val amount: Double, val percent: Double) : CommissionValue() {
        /**
         * The commission of a deal of [dealAmount]: [percent] of it plus the fixed [amount] turned
         * into the deal's currency by [rate].
         */
        fun calculate(dealAmount: Double, rate: Double): Double = dealAmount * percent / 100 + amount * rate
    }
}
