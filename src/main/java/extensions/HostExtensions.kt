package extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

/** The activity the fragment is attached to; throws when it is not attached. */
fun Fragment.hostActivity(): FragmentActivity = requireActivity()

/** The context the fragment is attached to; throws when it is not attached. */
fun Fragment.hostContext(): Context = requireContext()

/** The log tag of a class: its simple name. */
fun KClass<*>.toTag(): String = java.simpleName
