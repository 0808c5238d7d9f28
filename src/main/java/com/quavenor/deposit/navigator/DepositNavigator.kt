package com.quavenor.deposit.navigator

import androidx.fragment.app.FragmentManager
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * Moves between the screens of the deposit flow, which [host] shows one at a time in its
 * container, each opened screen on the host's own back stack.
 */
class DepositNavigator internal constructor(private val host: DepositNavigatorFragment) {

    private val fragmentManager: FragmentManager
        get() = host.childFragmentManager

    /** Shows [entry] in the container; with [addToBackStack], going back returns to the screen before. */
    @JvmOverloads
    fun open(entry: NavigatorEntry, addToBackStack: Boolean = true) {
        val transaction = fragmentManager.beginTransaction()
            .replace(host.getContainerId(), entry.createFragment(host.requireContext()), entry.tag)
        if (addToBackStack) transaction.addToBackStack(entry.tag)
        entry.onTransaction(transaction)
        transaction.commitAllowingStateLoss()
    }

    @JvmOverloads
    fun navigate(entry: NavigatorEntry, addToBackStack: Boolean = true) = open(entry, addToBackStack)

    /** Opens [entry] over the current screen, or, with [replace], in its place. */
    @JvmOverloads
    fun navigateTo(entry: NavigatorEntry, replace: Boolean = false) {
        if (replace) pop()
        open(entry, true)
    }

    fun push(entry: NavigatorEntry) = open(entry, true)

    /** Closes the current screen and opens [entry] in its place. */
    fun replace(entry: NavigatorEntry, addToBackStack: Boolean) {
        pop()
        open(entry, addToBackStack)
    }

    /** Closes the current screen. */
    fun pop() {
        fragmentManager.popBackStack()
    }

    /** Closes the current screen; false when only the first screen is left. */
    fun back(): Boolean {
        if (fragmentManager.backStackEntryCount == 0) return false
        fragmentManager.popBackStack()
        return true
    }

    /** Closes the screens above the one tagged [tag], and that one too when [inclusive]. */
    fun popTo(tag: String, inclusive: Boolean) {
        fragmentManager.popBackStack(tag, if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }

    fun popBackStack(tag: String, inclusive: Boolean) = popTo(tag, inclusive)

    /** Closes the whole deposit flow. */
    fun close() {
        host.close()
    }
}
