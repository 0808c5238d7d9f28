/*
 * Turns up to six presets into view items, with each amount formatted in the preset's own
 * currency.
 */
package deposit.warning

import com.quavenor.core.util.AmountFormatter
import com.quavenor.deposit.preset.PresetItem

class PresetListMapper : (Boolean, List<PresetItem>) -> List<PresetViewItem> {
    override fun invoke(isNetDepositSelected: Boolean, presets: List<PresetItem>): List<PresetViewItem> =
        presets.take(6).map {
            PresetViewItem(
                preset = it,
                formattedAmount = AmountFormatter.format(it.amountData.amount, it.amountData.currency, true, 4),
                isSelected = isNetDepositSelected && it.isDefault,
                isNetDeposit = isNetDepositSelected
            )
        }
}
