package common

import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** The log tag of [cls]: its simple name ([CommonUtils.getLogTag]). */
fun tagOf(cls: KClass<*>): String = CommonUtils.getLogTag(cls)

/** The context [fragment] is attached to; throws when it is not attached. */
fun hostContext(fragment: Fragment): Context = fragment.requireContext()
