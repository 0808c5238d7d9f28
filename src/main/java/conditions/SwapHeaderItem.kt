package conditions

import app.conditions.ConditionsItem

/** The header row of the swap (overnight fee) block of an asset's conditions: its [title] and [subtitle]. */
data class SwapHeaderItem(val title: String?, val subtitle: String?) : ConditionsItem
