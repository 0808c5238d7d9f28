package com.quavenor.balancemenu.ui.fragment

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The menu of the user's balances. */
class HorBalancesMenuFragment : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(HorBalancesMenuFragment::class.java)
    }
}
