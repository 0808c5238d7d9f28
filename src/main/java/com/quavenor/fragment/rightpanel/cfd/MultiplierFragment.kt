package com.quavenor.fragment.rightpanel.cfd

import androidx.fragment.app.FragmentManager
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The panel where the user picks the multiplier of a CFD deal. */
class MultiplierFragment : IQFragment() {
    companion object {
        const val TAG = "MultiplierFragment"

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(MultiplierFragment::class.java)

        /** Shows the panel in the container [containerId] of [manager], over what it shows now. */
        @JvmStatic
        fun show(manager: FragmentManager, containerId: Int) {
            manager.beginTransaction()
                .add(containerId, MultiplierFragment(), TAG)
                .addToBackStack(TAG)
                .commitAllowingStateLoss()
        }
    }
}
