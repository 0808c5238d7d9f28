package com.quavenor.invest.history.filter.date

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.invest.history.data.InvestHistoryDateFilter

/** The screen that picks the invest history's date filter, opened with the current one. */
class InvestHistoryDateFilterFragment : IQFragment() {

    /** The filter the screen was opened with. */
    val filter: InvestHistoryDateFilter?
        get() = arguments?.getSerializable(ARG_FILTER) as? InvestHistoryDateFilter

    companion object {
        private const val ARG_FILTER = "ARG_FILTER"

        @JvmStatic
        fun navEntry(filter: InvestHistoryDateFilter?): NavigatorEntry {
            val args = Bundle()
            args.putSerializable(ARG_FILTER, filter)
            return NavigatorEntry.from(InvestHistoryDateFilterFragment::class.java, args)
        }
    }
}
