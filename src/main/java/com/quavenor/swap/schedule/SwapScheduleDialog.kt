package com.quavenor.swap.schedule

import androidx.fragment.app.FragmentManager
import com.quavenor.core.ui.fragment.IQFragment

/** The swap schedule, shown over the swap history sheet in its child fragment manager under [TAG]. */
class SwapScheduleDialog : IQFragment() {
    companion object {
        const val TAG = "SwapScheduleDialog"

        /** Removes the schedule shown in [fm]; false when none was shown. */
        @JvmStatic
        fun hide(fm: FragmentManager): Boolean {
            val dialog = fm.findFragmentByTag(TAG) ?: return false
            fm.beginTransaction().remove(dialog).commitNowAllowingStateLoss()
            return true
        }
    }
}
