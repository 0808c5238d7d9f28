package com.quavenor.staking.transfer_money.domain

import staking.model.StakingOption

/** One staking plan in the yield picker, with its period and interest as shown, and whether it is picked. */
data class StakingYieldItem(
    val option: StakingOption,
    val periodFormatted: CharSequence,
    val percentFormatted: CharSequence,
    val isSelected: Boolean,
) {
    /** The plan, as the list's reducers name it. */
    val setting: StakingOption get() = option

    val data: StakingOption get() = option

    /** The plan, read for the amount and rate it puts into the transfer form. */
    val yieldInfo: StakingOption get() = option

    val selected: Boolean get() = isSelected
}
