package app.cashout

import app.items.AdapterItem
import cashoutmodels.CashoutBonusPreset

/**
 * A cash-out option shown as a [title] over a [description]; [isSelected] while it is the one chosen.
 * On the bonus offer's cash-out an option is a bonus [preset].
 */
data class CashoutOptionItem(
    val isSelected: Boolean,
    val title: CharSequence,
    val description: CharSequence,
    val preset: CashoutBonusPreset,
) : AdapterItem
