package com.quavenor.withdraw.selection

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod

/**
 * The payout method the user picked on the withdrawal screen, with what the payout depends on: the
 * user's payout settings (commission, free payouts left), the balance paid out from and the amount
 * typed in.
 */
data class WithdrawSelectedMethod(
    val method: CommonBaseWithdrawMethod,
    val userSettings: UserPayoutSettings,
    val balance: BalanceData,
    val amount: WithdrawAmount = WithdrawAmount(),
) {
    /** The same as [method]. */
    val withdrawMethod: CommonBaseWithdrawMethod get() = method

    /** The same as [method]. */
    val payMethod: CommonBaseWithdrawMethod get() = method

    /** The same as [userSettings]. */
    val payoutSettings: UserPayoutSettings get() = userSettings
}
