package extensions

import kotlin.reflect.KClass

/** Names derived from classes. */
object ClassExtensions {
    /** A log tag: the class's simple name, as [KClassExtensions.tagOf] gives it. */
    @JvmStatic
    fun tag(type: KClass<*>): String = KClassExtensions.tagOf(type)
}
