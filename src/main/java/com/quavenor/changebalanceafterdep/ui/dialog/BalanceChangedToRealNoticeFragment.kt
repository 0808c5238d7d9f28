package com.quavenor.changebalanceafterdep.ui.dialog

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Tells that the balance was switched to the real one after a deposit. */
class BalanceChangedToRealNoticeFragment : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(BalanceChangedToRealNoticeFragment::class.java)
        }
    }
}
