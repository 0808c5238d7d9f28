package navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quavenor.core.ui.navigation.NavigatorEntry
import navhosts.NavHosts

/**
 * Opens screens ([NavigatorEntry]) one over another in one container of [fragmentManager]; a
 * screen opened onto the back stack is closed again by [back].
 */
open class Navigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val context: () -> Context,
) {

    /**
     * Shows [entry] in the container; with [addToBackStack] (the default), [back] returns to the
     * screen before.
     */
    @JvmOverloads
    fun open(entry: NavigatorEntry, addToBackStack: Boolean = true) {
        val transaction = fragmentManager.beginTransaction()
            .replace(containerId, entry.createFragment(context()), entry.tag)
        if (addToBackStack) transaction.addToBackStack(entry.tag)
        entry.onTransaction(transaction)
        transaction.commitAllowingStateLoss()
    }

    /** The same as [open]; by default onto the back stack. */
    fun navigate(entry: NavigatorEntry, addToBackStack: Boolean = true) = open(entry, addToBackStack)

    fun push(entry: NavigatorEntry, addToBackStack: Boolean) = open(entry, addToBackStack)

    /** Closes the screen on top; false when only the first screen is left. */
    fun back(): Boolean {
        if (fragmentManager.backStackEntryCount == 0) return false
        fragmentManager.popBackStack()
        return true
    }

    /** The navigation calls in the compiled default-argument form of their callers. */
    object NavigatorDefaults {
        /**
         * Opens [entry] over [source] in the details panel [target]; a panel opens its screens as
         * dialogs, so [addToBackStack] and the mask of defaults ([defaults]) change nothing.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun navigate(target: DetailsTarget, source: Fragment, entry: NavigatorEntry, addToBackStack: Boolean?, defaults: Int) {
            target.navigate(source, entry)
        }
    }

    companion object {
        /**
         * Shows [entry] in the container of [host], over [source]'s activity. [defaults] is the mask
         * of the options left at their defaults: bit 2 set, [addToBackStack] takes its default (true).
         */
        @JvmStatic
        fun open(host: NavHosts, source: Fragment, entry: NavigatorEntry, addToBackStack: Boolean, defaults: Int) {
            val back = if (defaults and 4 != 0) true else addToBackStack
            FragmentNavigator.replaceFragment(source, entry, back, host.containerId)
        }
    }
}
