package extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/** The activity the fragment is attached to; throws when it is not attached. */
fun Fragment.hostActivity(): FragmentActivity = requireActivity()

/** The fragment that hosts this one (its parent), or this fragment itself when it has none. */
fun Fragment.hostFragment(): Fragment = parentFragment ?: this

/** The fragment manager of the activity the fragment is attached to; throws when it is not attached. */
fun Fragment.hostFragmentManager(): FragmentManager = requireActivity().supportFragmentManager

/** The context the fragment is attached to; throws when it is not attached. */
fun Fragment.hostContext(): Context = requireContext()

/** The log tag of a class: its simple name. */
fun KClass<*>.toTag(): String = java.simpleName
