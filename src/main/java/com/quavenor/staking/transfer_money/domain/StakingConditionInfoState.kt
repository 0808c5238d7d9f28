package com.quavenor.staking.transfer_money.domain

import app.staking.text.StakingConditionInfoItem

/**
 * The staking conditions sheet: its [items]; [showInfo] while the conditions are shown to the user
 * on their own (the first time), [showContinueInfo] while the sheet asks to go on to staking.
 */
data class StakingConditionInfoState(
    val items: List<StakingConditionInfoItem>,
    val showInfo: Boolean,
    val showContinueInfo: Boolean = false,
) {
    companion object {
        /** No conditions loaded yet. */
        @JvmField
        val EMPTY = StakingConditionInfoState(emptyList(), false)

        @JvmStatic
        fun withContinueInfo(state: StakingConditionInfoState, show: Boolean) = state.copy(showContinueInfo = show)

        @JvmStatic
        fun withFlag(state: StakingConditionInfoState, showInfo: Boolean) = state.copy(showInfo = showInfo)
    }
}
