package com.quavenor.cashback.ui.deposit.faq

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The questions and answers about cashback on deposits, opened from the deposit flow. */
class CashbackDepositFaqFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = CashbackDepositFaqFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(CashbackDepositFaqFragment::class.java, null, TAG)
    }
}
