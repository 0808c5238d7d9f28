package ext

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentExt {
    /** True once the fragment is being removed, or its activity is gone or finishing. */
    @JvmStatic
    fun isFinishing(fragment: Fragment): Boolean {
        val activity = fragment.activity
        return activity == null || activity.isFinishing || fragment.isRemoving
    }

    /** The manager that holds the fragment. */
    @JvmStatic
    fun fragmentManagerOf(fragment: Fragment): FragmentManager = fragment.parentFragmentManager

    /** The fragment's context; throws while it is not attached. */
    @JvmStatic
    fun contextOf(fragment: Fragment): Context = fragment.requireContext()
}
