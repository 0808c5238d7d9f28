package com.quavenor.withdraw.fields

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod

/**
 * What the payout form of a method is built from: the [method], the user's payout settings, the
 * balance paid out from and the most that may be paid out now ([maxAmount]).
 */
data class WithdrawFieldsData(
    val method: CommonBaseWithdrawMethod,
    val payoutSettings: UserPayoutSettings,
    val balance: BalanceData,
    val maxAmount: Double,
)
