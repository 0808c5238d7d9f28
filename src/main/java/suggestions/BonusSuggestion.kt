package suggestions

import com.quavenor.deposit_bonus.data.models.AldaFenPreset

/**
 * One bonus offered with a cash-out deposit, as shown: the deposit [total] with the bonus, the bonus
 * [percent] ("+50%"), the deposit [amount], and the [preset] it stands for; [selected] marks the one
 * the user picked.
 */
data class BonusSuggestion(
    val selected: Boolean,
    val total: String,
    val percent: String,
    val amount: String,
    val preset: AldaFenPreset,
)
