package com.quavenor.deposit.dark.perform.promocode.available

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The deposit flow's screen of the promocodes the user may apply ([AvailablePromocodesViewModel]);
 * the deposit navigator opens it.
 */
class AvailablePromocodesFragment : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(AvailablePromocodesFragment::class.java)
    }
}
