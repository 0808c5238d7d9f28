package com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavenor.staking.transfer_money.domain.StakingYieldItem

/** One plan of the yield picker: picked or not, its period and its interest; a tap picks it ([onClick]). */
@Composable
fun StakingYieldItemRow(item: StakingYieldItem, onClick: (StakingYieldItem) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = item.isSelected, onClick = { onClick(item) })
        Text(text = item.periodFormatted.toString(), modifier = Modifier.weight(1f))
        Text(text = item.percentFormatted.toString())
    }
}

/**
 * [StakingYieldItemRow] of an item of the picker's list and the picker's tap handler, as the list's
 * item content calls it with its composer.
 */
@Suppress("UNCHECKED_CAST")
internal val stakingYieldItemContent: @Composable (Any?, Function1<*, *>) -> Unit = { item, onClick ->
    StakingYieldItemRow(item as StakingYieldItem, onClick as (StakingYieldItem) -> Unit)
}
