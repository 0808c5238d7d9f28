package app.fragments

import androidx.fragment.app.FragmentManager

/** Lookups in a fragment manager's back stack. */
object BackStackHelper {
    /** Whether an entry named [tag] is on the back stack of [fragmentManager]. */
    @JvmStatic
    fun contains(fragmentManager: FragmentManager, tag: String?): Boolean =
        (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == tag }
}
