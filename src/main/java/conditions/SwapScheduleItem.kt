package conditions

import app.conditions.ConditionsItem
import swapconfig.SwapSettings

/**
 * The row of the swap (overnight fee) block between its header and its footer: the formatted swap
 * of a buy deal ([buySwap]) and of a sell deal ([sellSwap]), null where the server gave none.
 */
data class SwapScheduleItem(val buySwap: String?, val sellSwap: String?, val settings: SwapSettings) : ConditionsItem
