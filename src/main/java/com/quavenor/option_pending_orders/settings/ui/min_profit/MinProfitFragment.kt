package com.quavenor.option_pending_orders.settings.ui.min_profit

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The screen where the minimum profit of a pending option order is set. */
class MinProfitFragment : IQFragment() {

    companion object {
        val TAG: String = MinProfitFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(MinProfitFragment::class.java, null, TAG)
    }
}
