package com.quavenor.staking.transfer_money.domain

import com.quavenor.core.LazyString

/**
 * The amount to stake as the user typed it ([amount]), in the asset [assetName], with the texts
 * shown around it: the maximum and minimum amounts, the allowed range and the interest it earns
 * (null when there is none to show).
 */
data class StakingAmountData(
    val amount: String,
    val assetName: String,
    val maxAmountText: LazyString,
    val minAmountText: LazyString,
    val rangeText: LazyString?,
    val percentText: LazyString?,
)
