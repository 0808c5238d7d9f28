package com.quavenor.withdrawal.method.oneclick

/** The model of a one-click payout under the name its payout callbacks use: [OneClickPayoutViewModel]. */
typealias OneClickWithdrawViewModel = OneClickPayoutViewModel
