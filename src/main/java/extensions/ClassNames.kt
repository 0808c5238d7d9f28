package extensions

import kotlin.reflect.KClass

/** Names of classes, as navigation tags use them. */
object ClassNames {
    /** The full name of [type], e.g. "com.example.SomeFragment". */
    @JvmStatic
    fun getName(type: KClass<*>): String = type.java.name
}
