package deposit.warning

import com.quavenor.deposit.preset.PresetItem

/**
 * A deposit amount preset as its button shows it: the [preset], its amount written out
 * ([formattedAmount]), whether it is selected and whether net deposit is on.
 */
data class PresetViewItem(
    val preset: PresetItem,
    val formattedAmount: String,
    val isSelected: Boolean,
    val isNetDeposit: Boolean,
)
