package selectormenu

import com.quavenor.deposit.constructor.selector.SelectorItem

/** A row of the select menu: the choice and whether it is the chosen one. */
data class SelectorMenuItem(
    val item: SelectorItem,
    val isSelected: Boolean,
)
