package com.quavenor.deposit.dark.methods

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The deposit flow's first screen: the payment methods to choose from. */
class MethodsDarkFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = MethodsDarkFragment::class.java.name

        @JvmStatic
        fun getNavEntry(): NavigatorEntry = NavigatorEntry.from(MethodsDarkFragment::class.java, null, TAG)
    }
}
