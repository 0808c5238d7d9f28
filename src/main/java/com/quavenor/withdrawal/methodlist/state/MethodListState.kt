package com.quavenor.withdrawal.methodlist.state

import app.withdrawal.restriction.WithdrawalRestriction
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxBalanceV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2

/**
 * What the withdrawal method list shows: the [balance] as written, the rows ([items]: group
 * headers and methods), what keeps the user from withdrawing ([restriction]), the [formatter]
 * the balance was written with and the limits of a payout without commission.
 */
open class MethodListState(
    val balance: String,
    val items: List<Any>,
    val restriction: WithdrawalRestriction,
    val formatter: BalanceFormatter?,
    val noCommissionLimits: PayoutCashboxMethodLimitsV2?,
) {

    /** Writes a balance of the payout cashbox as the header shows it. */
    fun interface BalanceFormatter {
        fun format(balance: PayoutCashboxBalanceV2): String
    }

    /** The method list could not be loaded: nothing to show. */
    object Error : MethodListState("", emptyList(), WithdrawalRestriction.None, null, null)
}
