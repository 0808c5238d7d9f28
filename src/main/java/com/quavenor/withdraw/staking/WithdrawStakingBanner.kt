package com.quavenor.withdraw.staking

/** The staking banner over the withdrawal flow: whether it is shown ([visible]) and its [text]. */
data class WithdrawStakingBanner(val visible: Boolean, val text: CharSequence?)
