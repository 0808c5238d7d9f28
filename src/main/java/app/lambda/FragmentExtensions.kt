package app.lambda

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The context and activity of an attached fragment; both throw when it is not attached. */
object FragmentExtensions {
    @JvmStatic fun requireContext(fragment: Fragment): Context = fragment.requireContext()
    @JvmStatic fun requireActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
    @JvmStatic fun contextOf(fragment: Fragment): Context = fragment.requireContext()
}

/** The activity the fragment is attached to; throws when it is not attached. */
fun Fragment.requireHostActivity(): FragmentActivity = requireActivity()
