package com.quavenor.deposit.dark.bonus.choosebonus

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The deposit flow's screen where the user picks a deposit bonus. */
class ChooseBonusFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = ChooseBonusFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(ChooseBonusFragment::class.java, null, TAG)
    }
}
