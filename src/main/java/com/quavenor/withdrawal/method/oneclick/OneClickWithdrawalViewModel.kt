package com.quavenor.withdrawal.method.oneclick

/** The model of a one-click payout under the name its screen's actions use: [OneClickPayoutViewModel]. */
typealias OneClickWithdrawalViewModel = OneClickPayoutViewModel
