package extensions

import kotlin.reflect.KClass

/** Names derived from classes. */
object ClassExtensions {
    /** A log tag: the class's simple name. */
    @JvmStatic
    fun tag(type: KClass<*>): String = type.java.simpleName
}
