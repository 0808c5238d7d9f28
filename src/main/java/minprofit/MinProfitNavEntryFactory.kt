package minprofit

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitFragment

/** Makes the entry that opens the minimum profit of a pending option order. */
class MinProfitNavEntryFactory {
    fun createEntry(): NavigatorEntry = MinProfitFragment.navEntry()
}
