package conditions

import app.conditions.ConditionsItem
import swapconfig.SwapSettings

/** The footer row of the swap (overnight fee) block of an asset's conditions, with the swap [settings] it explains. */
data class SwapFooterItem(val settings: SwapSettings) : ConditionsItem
