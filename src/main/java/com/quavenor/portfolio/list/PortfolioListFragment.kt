package com.quavenor.portfolio.list

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The list of the user's open positions and orders. */
class PortfolioListFragment : IQFragment() {

    companion object {
        @JvmField
        val TAG: String = PortfolioListFragment::class.java.name

        /** Whether the list is the screen's own content (not a part of another screen). */
        const val ARG_STANDALONE = "ARG_STANDALONE"

        /** The entry that opens the list; [standalone] as [ARG_STANDALONE]. */
        @JvmStatic
        fun getNavigatorEntry(standalone: Boolean): NavigatorEntry =
            NavigatorEntry.from(PortfolioListFragment::class.java, Bundle().apply { putBoolean(ARG_STANDALONE, standalone) }, TAG)
    }
}
