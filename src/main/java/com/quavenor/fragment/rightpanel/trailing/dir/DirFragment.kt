package com.quavenor.fragment.rightpanel.trailing.dir

import androidx.fragment.app.FragmentManager
import com.quavenor.core.ui.fragment.IQFragment

/** The popup of the trailing panel where the deal's direction is picked. */
class DirFragment : IQFragment() {

    companion object {
        @JvmField
        val TAG: String = DirFragment::class.java.name

        /** Places the popup in [containerId] through [fragmentManager]; back takes it away. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, containerId: Int) {
            fragmentManager.beginTransaction()
                .add(containerId, DirFragment(), TAG)
                .addToBackStack(TAG)
                .commitAllowingStateLoss()
        }
    }
}
