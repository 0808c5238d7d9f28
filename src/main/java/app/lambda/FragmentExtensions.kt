package app.lambda

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The context and activity of an attached fragment; both throw when it is not attached. */
object FragmentExtensions {
    @JvmStatic fun requireContext(fragment: Fragment): Context = fragment.requireContext()
    @JvmStatic fun requireActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun contextOf(fragment: Fragment): Context = fragment.requireContext()
}

/** The activity the fragment is attached to; throws when it is not attached. */
fun Fragment.requireHostActivity(): FragmentActivity = requireActivity()

/** The manager that holds this fragment, or null while the fragment is in none. */
fun Fragment.findFragmentManager(): FragmentManager? = if (isAdded) parentFragmentManager else null
