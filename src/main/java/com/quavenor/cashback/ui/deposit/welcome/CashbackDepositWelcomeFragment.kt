package com.quavenor.cashback.ui.deposit.welcome

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The welcome screen of cashback on deposits, opened from the deposit flow. */
class CashbackDepositWelcomeFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = CashbackDepositWelcomeFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(CashbackDepositWelcomeFragment::class.java, null, TAG)
    }
}
