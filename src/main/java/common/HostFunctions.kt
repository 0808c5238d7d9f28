package common

import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** The log tag of [cls]: its simple name ([CommonUtils.getLogTag]). */
fun tagOf(cls: KClass<*>): String = CommonUtils.getLogTag(cls)

/** The context [fragment] is attached to; throws when it is not attached. */
fun hostContext(fragment: Fragment): Context = fragment.requireContext()

/** The owner of the view models [this] shares with its screen: its activity ([app.lambda.FragmentUtils.requireOwner]). */
fun Fragment.requireOwner(): androidx.lifecycle.ViewModelStoreOwner = app.lambda.FragmentUtils.requireOwner(this)
