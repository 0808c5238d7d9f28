package com.quavenor.invest.history

import android.util.Log
import androidx.fragment.app.Fragment
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.navigation.NavigatorEntry
import navigation.BaseNavigatorFragment
import navigation.Navigator

/** How the invest history's screens open: in the flow of the nearest navigator fragment. */
class InvestHistoryNavigations {

    /** The navigator of the flow that holds [fragment]. */
    fun navigator(fragment: Fragment): Navigator {
        var parent: Fragment? = fragment.parentFragment
        while (parent != null) {
            if (parent is BaseNavigatorFragment) return parent.navigator()
            parent = parent.parentFragment
        }
        throw IllegalStateException("${fragment.javaClass.simpleName} is not inside a navigator fragment")
    }

    /** Opens screens from a fragment of the invest history in that fragment's flow. */
    val navigator: FlowNavigator = FlowNavigator()

    /** The trading history's screens that the invest history opens. */
    val historyScreens: HistoryScreens = HistoryScreens { _, _ -> null }

    inner class FlowNavigator {
        /**
         * Shows [entry] in the flow that holds [source]; with [addToBackStack], back returns to
         * [source]. A null [entry] is a screen this build does not have: it is only logged.
         * [containerId], when given, names the container of [source]'s own fragment manager to show
         * it in instead.
         */
        fun navigate(source: Fragment, entry: NavigatorEntry?, addToBackStack: Boolean, containerId: Int?) {
            if (entry == null) {
                Log.w(TAG, "the trading history screen is not in this build")
                return
            }
            val target = if (containerId != null) {
                Navigator(source.childFragmentManager, containerId) { source.requireContext() }
            } else {
                navigator(source)
            }
            target.open(entry, addToBackStack)
        }
    }

    /** Builds the entry of the trading history of one kind of instrument, narrowed to [assetId] when given. */
    fun interface HistoryScreens {
        fun create(type: InstrumentType, assetId: Int?): NavigatorEntry?
    }

    companion object {
        private const val TAG = "InvestHistoryNavigations"

        /** The command that closes the screen it runs on: back in the flow that holds it. */
        @JvmStatic
        fun back(): (Fragment) -> Unit = { fragment -> InvestHistoryNavigations().navigator(fragment).back() }
    }
}
