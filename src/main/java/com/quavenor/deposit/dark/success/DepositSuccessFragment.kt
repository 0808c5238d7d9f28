/*
 * Builds the navigator entry that opens the deposit success screen, with no arguments, tagged with
 * the class name.
 */
package com.quavenor.deposit.dark.success

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The deposit flow's screen after a successful payment. */
class DepositSuccessFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = DepositSuccessFragment::class.java.name

        @JvmStatic
        fun createNavigatorEntry(): NavigatorEntry = NavigatorEntry.from(DepositSuccessFragment::class.java, null, TAG)
    }
}
