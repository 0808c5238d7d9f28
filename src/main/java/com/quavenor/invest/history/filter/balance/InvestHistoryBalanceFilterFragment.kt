package com.quavenor.invest.history.filter.balance

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.invest.history.data.InvestHistoryBalanceFilter

/** The screen that picks the invest history's balance filter, opened with the current one. */
class InvestHistoryBalanceFilterFragment : IQFragment() {

    /** The filter the screen was opened with. */
    val filter: InvestHistoryBalanceFilter?
        get() = arguments?.getSerializable(ARG_FILTER) as? InvestHistoryBalanceFilter

    companion object {
        private const val ARG_FILTER = "ARG_FILTER"

        @JvmStatic
        fun navEntry(filter: InvestHistoryBalanceFilter?): NavigatorEntry {
            val args = Bundle()
            args.putSerializable(ARG_FILTER, filter)
            return NavigatorEntry.from(InvestHistoryBalanceFilterFragment::class.java, args)
        }
    }
}
