package com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector

import androidx.compose.runtime.Composable
import com.quavenor.staking.transfer_money.domain.StakingYieldItem

/** One plan of the yield bottom sheet's list, shown as the picker shows it, without a tap of its own. */
@Composable
fun StakingYieldItemRow(item: StakingYieldItem) {
    StakingYieldItemRow(item) {}
}
