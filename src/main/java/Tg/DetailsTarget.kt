package Tg

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Where the deal confirmations open: over the source fragment's activity, one copy per entry tag. */
object DetailsTarget {
    /** Whether [entry]'s screen is already open in [source]'s activity. */
    fun isShowing(source: Fragment, entry: NavigatorEntry): Boolean =
        source.requireActivity().supportFragmentManager.findFragmentByTag(entry.tag) != null

    /** Opens [entry] over [source]. */
    fun open(source: Fragment, entry: NavigatorEntry) = app.navigation.DetailsTarget.open(source, entry)
}
