package navigation

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The details panel over a screen: entries open there as dialogs over the source fragment's
 * activity, one copy per entry tag.
 */
object DetailsTarget {
    /** Whether the entry's fragment is already open in the source's activity. */
    @JvmStatic
    fun isOpened(source: Fragment, entry: NavigatorEntry): Boolean =
        source.requireActivity().supportFragmentManager.findFragmentByTag(entry.tag) != null

    /** Opens [entry] over [source]. */
    @JvmStatic
    fun navigate(source: Fragment, entry: NavigatorEntry) {
        IDialogRouter.getInstance().show(source, entry, null)
    }
}
