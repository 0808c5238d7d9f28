package navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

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
}
