package extensions

import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** The application's context, reached from a fragment that is attached. */
fun Fragment.appContext(): Context = requireContext().applicationContext

/** The log tag of a class: its simple name. */
fun KClass<*>.tagName(): String = java.simpleName
