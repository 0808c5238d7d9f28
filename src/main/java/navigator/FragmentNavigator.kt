package navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Navigation done by one screen ([fragment]) on the manager that holds it. */
class FragmentNavigator(val fragment: Fragment) {
    /**
     * Closes the screen: pops the back stack down to and including its entry when it was added
     * under its tag, else removes it. Does nothing once it is no longer added.
     */
    fun close() {
        if (!fragment.isAdded) return
        val manager = fragment.parentFragmentManager
        val tag = fragment.tag
        val onBackStack = tag != null &&
            (0 until manager.backStackEntryCount).any { manager.getBackStackEntryAt(it).name == tag }
        if (onBackStack) {
            manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            manager.beginTransaction().remove(fragment).commit()
        }
    }

    /** Pops the back stack of [fragment]'s manager down to the entry [tag], that entry too when [inclusive]. */
    fun popTo(tag: String, inclusive: Boolean) {
        fragment.parentFragmentManager.popBackStack(tag, if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }

    /** Pops every entry of the back stack of [fragment]'s manager. */
    fun popAll() {
        fragment.parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** Opens [entry] over [fragment], in its container; back returns to it when [addToBackStack]. */
    fun add(entry: NavigatorEntry, addToBackStack: Boolean) {
        commit(entry, addToBackStack, replace = false)
    }

    /** Opens [entry] in place of [fragment], in its container; back returns to it when [addToBackStack]. */
    fun replace(entry: NavigatorEntry, addToBackStack: Boolean) {
        commit(entry, addToBackStack, replace = true)
    }

    private fun commit(entry: NavigatorEntry, addToBackStack: Boolean, replace: Boolean) {
        val transaction = fragment.parentFragmentManager.beginTransaction()
        transaction.setCustomAnimations(entry.enterAnim, entry.exitAnim, entry.popEnterAnim, entry.popExitAnim)
        entry.transactionSetup(transaction)
        val opened = entry.createFragment(fragment.requireContext())
        if (replace) transaction.replace(fragment.id, opened, entry.tag) else transaction.add(fragment.id, opened, entry.tag)
        if (addToBackStack) transaction.addToBackStack(entry.tag)
        transaction.commitAllowingStateLoss()
    }
}
