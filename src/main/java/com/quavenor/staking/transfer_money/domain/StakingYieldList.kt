package com.quavenor.staking.transfer_money.domain

/** The staking plans to pick from; [enabled] while the picker is on screen. */
data class StakingYieldList(
    val items: List<StakingYieldItem>,
    val enabled: Boolean,
) {
    val list: List<StakingYieldItem> get() = items

    val yields: List<StakingYieldItem> get() = items

    companion object {
        /** No plans yet. */
        @JvmField
        val EMPTY = StakingYieldList(emptyList(), false)
    }
}
