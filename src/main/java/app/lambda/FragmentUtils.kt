package app.lambda

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Short ways to reach what a fragment stands in: its arguments, context, activity, fragment
 * managers, resources and the fragments around it.
 */
object FragmentUtils {

    // ---- arguments (throw when the fragment has none)

    @JvmStatic fun requireArgs(fragment: Fragment): Bundle = fragment.requireArguments()
    @JvmStatic fun requireArguments(fragment: Fragment): Bundle = fragment.requireArguments()
    @JvmStatic fun arguments(fragment: Fragment): Bundle = fragment.requireArguments()
    @JvmStatic fun getArguments(fragment: Fragment): Bundle = fragment.requireArguments()
    @JvmStatic fun args(fragment: Fragment): Bundle = fragment.requireArguments()
    @JvmStatic fun argumentsOf(fragment: Fragment): Bundle = fragment.requireArguments()
    @JvmStatic fun getArgs(fragment: Fragment): Bundle = fragment.requireArguments()

    // ---- context and activity (throw when the fragment is not attached)

    @JvmStatic fun context(fragment: Fragment): Context = fragment.requireContext()
    @JvmStatic fun contextOf(fragment: Fragment): androidx.fragment.app.FragmentActivity = fragment.requireActivity()
    @JvmStatic fun requireContext(fragment: Fragment): Context = fragment.requireContext()
    @JvmStatic fun getContext(fragment: Fragment): Context = fragment.requireContext()
    @JvmStatic fun findContext(fragment: Fragment): Context = fragment.requireContext()
    /** The context that the screens reached from [fragment] are opened with. */
    @JvmStatic fun getRouter(fragment: Fragment): Context = fragment.requireContext()

    @JvmStatic fun requireActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun activityOf(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun getActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun activity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun fragmentActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun hostActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun getHostActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun host(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun hostOf(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    /** What holds the app's components for [fragment]'s screens: the application's context (fails while detached). */
    @JvmStatic fun componentHolder(fragment: Fragment): android.content.Context = fragment.requireContext().applicationContext
    @JvmStatic fun getHost(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun requireHost(fragment: Fragment): FragmentActivity = fragment.requireActivity()

    /** The fragment that hosts this one, as the owner of the screen's shared view model. */
    @JvmStatic fun owner(fragment: Fragment): Fragment = fragment.requireParentFragment()
    @JvmStatic fun requireOwner(fragment: Fragment): ViewModelStoreOwner = fragment.requireActivity()
    @JvmStatic fun viewModelStoreOwner(fragment: Fragment): ViewModelStoreOwner = fragment.requireActivity()

    // ---- fragment managers

    /** The manager that holds this fragment. */
    /** The fragment manager that [fragment] was added to; a missing fragment (null) throws. */
    @JvmStatic fun fragmentManager(fragment: Fragment?): FragmentManager =
        requireNotNull(fragment) { "No fragment to take the fragment manager of" }.parentFragmentManager
    @JvmStatic fun fragmentManagerOf(fragment: Fragment): FragmentManager = fragment.parentFragmentManager
    @JvmStatic fun getFragmentManager(fragment: Fragment): FragmentManager = fragment.parentFragmentManager
    @JvmStatic fun parentManager(fragment: Fragment): FragmentManager = fragment.parentFragmentManager
    @JvmStatic fun findFragmentManager(fragment: Fragment): FragmentManager = fragment.parentFragmentManager
    @JvmStatic fun getNavigation(fragment: Fragment): FragmentManager = fragment.parentFragmentManager

    /** The manager of this fragment's own children. */
    @JvmStatic fun childManager(fragment: Fragment): FragmentManager = fragment.childFragmentManager

    // ---- resources

    @JvmStatic fun getColor(fragment: Fragment, colorRes: Int): Int = fragment.requireContext().getColor(colorRes)
    @JvmStatic fun color(fragment: Fragment, colorRes: Int): Int = fragment.requireContext().getColor(colorRes)
    @JvmStatic fun getDimension(fragment: Fragment, dimenRes: Int): Float = fragment.resources.getDimension(dimenRes)
    @JvmStatic fun dimenPixelSize(fragment: Fragment, dimenRes: Int): Int = fragment.resources.getDimensionPixelSize(dimenRes)

    // ---- fragments around this one

    /** The fragment this one is a child of; throws when it sits directly in its activity. */
    @JvmStatic fun parent(fragment: Fragment): Fragment = fragment.requireParentFragment()

    /** The fragment this one is a child of, or the fragment itself when it has none. */
    @JvmStatic fun hostFragment(fragment: Fragment): Fragment = fragment.parentFragment ?: fragment
    @JvmStatic fun findHost(fragment: Fragment): Fragment = fragment.parentFragment ?: fragment

    /**
     * The nearest fragment of class [cls] up the parent chain of [fragment] (from [fragment] itself
     * when [includeSelf]); throws when there is none.
     */
    @JvmStatic
    fun <T : Any> findParent(fragment: Fragment?, cls: Class<T>, includeSelf: Boolean): T {
        var current: Fragment? = if (includeSelf) fragment else fragment?.parentFragment
        while (current != null) {
            if (cls.isInstance(current)) return cls.cast(current)!!
            current = current.parentFragment
        }
        throw IllegalStateException("No ${cls.name} above $fragment")
    }

    @JvmStatic
    fun <T : Any> findParentOfType(fragment: Fragment?, cls: Class<T>, includeSelf: Boolean): T = findParent(fragment, cls, includeSelf)

    @JvmStatic
    fun <T : Any> findHost(fragment: Fragment?, cls: Class<T>, includeSelf: Boolean): T = findParent(fragment, cls, includeSelf)

    /**
     * True when [fragment] is laid out for landscape, where its screens open over the room's
     * panel instead of inside it.
     */
    @JvmStatic
    fun useAltLayout(fragment: Fragment): Boolean =
        fragment.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    /**
     * The first fragment of class [cls] among [parent]'s children, those kept on its back stack (the
     * screens under the one shown) too, searched depth first; null when none.
     */
    @JvmStatic
    fun <T : Any> findChild(parent: Fragment?, cls: Class<T>): T? {
        if (parent == null || !parent.isAdded) return null
        val manager = parent.childFragmentManager
        val kept = (0 until manager.backStackEntryCount).mapNotNull { manager.findFragmentByTag(manager.getBackStackEntryAt(it).name) }
        for (child in (manager.fragments + kept).distinct()) {
            if (cls.isInstance(child)) return cls.cast(child)
            findChild(child, cls)?.let { return it }
        }
        return null
    }
}
