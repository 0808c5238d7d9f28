package app.cashout

import app.items.AdapterItem

/** A cash-out option shown as a [title] over a [description]; [isSelected] while it is the one chosen. */
data class CashoutOptionItem(
    val isSelected: Boolean,
    val title: CharSequence,
    val description: CharSequence,
) : AdapterItem
