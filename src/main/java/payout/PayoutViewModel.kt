package payout

/** The model of a one-click payout, under the name the payout callbacks give it. */
typealias PayoutViewModel = com.quavenor.withdrawal.method.oneclick.OneClickPayoutViewModel
