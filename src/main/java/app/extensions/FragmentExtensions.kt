package app.extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The manager and the context of an attached fragment; both throw when it is not attached. */
object FragmentExtensions {
    /** The manager that holds [fragment] (its back stack). */
    @JvmStatic
    fun fragmentManager(fragment: Fragment): FragmentManager = fragment.parentFragmentManager

    @JvmStatic
    fun requireContext(fragment: Fragment): Context = fragment.requireContext()
}
