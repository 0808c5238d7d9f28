package app.lambda

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The context and activity of an attached fragment; both throw when it is not attached. */
object FragmentExtensions {
    @JvmStatic fun requireContext(fragment: Fragment): Context = fragment.requireContext()
    /** The manager that holds [fragment], the same as FragmentUtils.fragmentManagerOf. */
    @JvmStatic fun fragmentManagerOf(fragment: Fragment): FragmentManager = fragment.parentFragmentManager
    @JvmStatic fun requireActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()

    /** The activity [fragment] is attached to, as [requireActivity]. */
    @JvmStatic fun requireHostActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun contextOf(fragment: Fragment): Context = fragment.requireContext()

    /** The fragment's arguments; throws when it has none. */
    @JvmStatic fun requireArgs(fragment: Fragment): Bundle = fragment.requireArguments()

    /** The fragment that hosts [fragment] (its parent), or [fragment] itself at the top ([FragmentUtils.hostFragment]). */
    @JvmStatic fun getHostFragment(fragment: Fragment): Fragment = fragment.parentFragment ?: fragment

    /** A colour resource of the fragment's context. */
    @JvmStatic fun color(fragment: Fragment, resId: Int): Int = ContextCompat.getColor(fragment.requireContext(), resId)

    /** A dimension resource of the fragment, in pixels. */
    @JvmStatic fun dimension(fragment: Fragment, resId: Int): Float = fragment.resources.getDimension(resId)
}

/** The activity the fragment is attached to; throws when it is not attached. */
fun Fragment.requireHostActivity(): FragmentActivity = requireActivity()

/** The manager that holds this fragment, or null while the fragment is in none. */
fun Fragment.findFragmentManager(): FragmentManager? = if (isAdded) parentFragmentManager else null

/** The manager of the fragments shown inside this fragment's own views (its child fragments). */
fun Fragment.obtainFragmentManager(): FragmentManager = childFragmentManager
