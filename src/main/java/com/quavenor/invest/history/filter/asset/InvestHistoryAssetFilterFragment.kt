package com.quavenor.invest.history.filter.asset

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.invest.history.data.InvestHistoryAssetFilter

/** The screen that picks the invest history's asset filter, opened with the current one. */
class InvestHistoryAssetFilterFragment : IQFragment() {

    /** The filter the screen was opened with. */
    val filter: InvestHistoryAssetFilter?
        get() = arguments?.getSerializable(ARG_FILTER) as? InvestHistoryAssetFilter

    companion object {
        private const val ARG_FILTER = "ARG_FILTER"

        @JvmStatic
        fun navEntry(filter: InvestHistoryAssetFilter?): NavigatorEntry {
            val args = Bundle()
            args.putSerializable(ARG_FILTER, filter)
            return NavigatorEntry.from(InvestHistoryAssetFilterFragment::class.java, args)
        }
    }
}
