package extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

/** The activity the fragment is attached to; throws when it is not attached. */
fun Fragment.requireAct(): FragmentActivity = requireActivity()

/** The context the fragment is attached to; throws when it is not attached. */
fun Fragment.requireCtx(): Context = requireContext()

/** The class's full name, as the navigation entries and logs name their fragments. */
fun className(cls: KClass<*>): String = cls.java.name
