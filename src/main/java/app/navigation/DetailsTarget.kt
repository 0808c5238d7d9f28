package app.navigation

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Where details screens open: over the source fragment's activity, one copy per entry tag. */
enum class DetailsTarget {
    DEFAULT;

    companion object {
        /**
         * Brings back [entry]'s screen when it is already open in the source's activity; false
         * when it is not, and nothing was done.
         */
        @JvmStatic
        fun tryNavigate(source: Fragment, entry: NavigatorEntry): Boolean {
            val fragmentManager = source.requireActivity().supportFragmentManager
            if (fragmentManager.findFragmentByTag(entry.tag) == null) return false
            fragmentManager.popBackStack(entry.tag, 0)
            return true
        }

        /** Opens [entry] over [source]. */
        @JvmStatic
        fun open(source: Fragment, entry: NavigatorEntry) {
            IDialogRouter.getInstance().show(source, entry, null)
        }
    }
}
