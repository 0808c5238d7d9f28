package com.quavenor.staking.common.data.models

/** The staking banner: the highest staking rate offered, formatted ([amount]). */
data class StakingBannerState(val amount: String)
