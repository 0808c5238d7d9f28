package com.quavenor.deposit.waiting

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The deposit flow's screen while a payment waits for the provider's answer. */
class DepositWaitingFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = DepositWaitingFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(DepositWaitingFragment::class.java, null, TAG)
    }
}
